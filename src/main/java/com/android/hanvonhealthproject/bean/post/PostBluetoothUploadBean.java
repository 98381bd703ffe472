/*
 * Data holder for one batch sent from a device: its serial, a command flag and a list of string
 * data entries.
 */
package com.android.hanvonhealthproject.bean.post;

import java.util.List;

public class PostBluetoothUploadBean {

    /**
     * devSn :
     * commandFlag :
     * datas :
     */

    private String devSn;
    private String commandFlag;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getDatas; it stays null until set.
     */
    private List<String> datas;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getCommandFlag() {
        return commandFlag;
    }

    public void setCommandFlag(String commandFlag) {
        this.commandFlag = commandFlag;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
