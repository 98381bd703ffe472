/*
 * Holds three independent strings, lable, instruct and modelTypeId, each stored and returned as
 * given by its own setter and getter. Nothing validates them or keeps them consistent with one
 * another.
 */
package com.android.hanvonhealthproject.bean;

public class InstructBean {
    private String lable;
    private String instruct;
    private String modelTypeId;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getInstruct() {
        return instruct;
    }

    public void setInstruct(String instruct) {
        this.instruct = instruct;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }
}
