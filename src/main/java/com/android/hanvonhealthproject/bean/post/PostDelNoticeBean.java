/*
 * Data holder naming one record to delete by its key, stored as a string.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostDelNoticeBean {

    /**
     * recordKey : 15
     */

    private String recordKey;

    public String getRecordKey() {
        return recordKey;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }
}
