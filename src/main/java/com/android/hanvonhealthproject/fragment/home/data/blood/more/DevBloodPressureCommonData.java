/*
 * A serializable record of one blood-pressure measurement. It holds an id, the measured time, a
 * revised time, an update time and an int flag that defaults to 2.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import java.io.Serializable;

public class DevBloodPressureCommonData implements Serializable {

    public String id;
    public String measuredTime;
    /**
     * 修正时间
     */
    public String measuredTimeRevise;

    /**
     * 修改时间
     */
    public String updateTime;
    /**
     * 设置为坏点时间
     */
    public int isMeasuredTimeError = 2;

    /**
     * A fixed value so serialized copies stay readable after the class changes.
     */
    private static final long serialVersionUID = -7035779979407915283L;

    @Override
    public String toString() {
        // Prints only id and the two measured times, leaving out updateTime and the flag.
        return "DevBloodPressureCommonData{" +
                "id=" + id +
                ", measuredTime='" + measuredTime + '\'' +
                ", measuredTimeRevise='" + measuredTimeRevise + '\'' +
                '}';
    }
}
