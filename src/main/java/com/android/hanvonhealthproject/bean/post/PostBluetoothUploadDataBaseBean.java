/*
 * LitePal model, since it extends LitePalSupport, so each instance can be saved and queried as a
 * row in its own table. It keeps one device upload under a task id with a finished flag, holding
 * the data entries as a single string.
 */
package com.android.hanvonhealthproject.bean.post;

import org.litepal.crud.LitePalSupport;

public class PostBluetoothUploadDataBaseBean extends LitePalSupport {
    private String taskId;//任务id
    /**
     * As an int it defaults to 0, so a newly built record counts as unfinished until it is set to
     * 1.
     */
    private int receiveFinish;//是否完成，0未完成，1完成
    private String devSn;
    private String commandFlag;
    /**
     * Unlike the List<String> in PostBluetoothUploadBean, datas is one string here, so moving
     * entries between the two types means joining or splitting them.
     */
    private String datas;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getReceiveFinish() {
        return receiveFinish;
    }

    public void setReceiveFinish(int receiveFinish) {
        this.receiveFinish = receiveFinish;
    }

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

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
