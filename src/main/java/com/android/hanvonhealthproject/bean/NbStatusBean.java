/*
 * Carries a single nbUploadStatus string, stored and returned unchanged by its setter and getter.
 */
package com.android.hanvonhealthproject.bean;

public class NbStatusBean {
    private String nbUploadStatus;

    public String getNbUploadStatus() {
        return nbUploadStatus;
    }

    public void setNbUploadStatus(String nbUploadStatus) {
        this.nbUploadStatus = nbUploadStatus;
    }
}
