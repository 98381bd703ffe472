/*
 * Data holder with one string medicine type, null until set.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostMedicineListBean {

    /**
     * medicineType : 1
     */

    private String medicineType;

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }
}
