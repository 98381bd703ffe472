/*
 * Holds one list entry's identifiers, name, weight, description and display values, plus a local
 * isSelect flag. Values set here are returned unchanged, and nothing checks them.
 */
package com.android.hanvonhealthproject.bean;

public class ListAppBean {
    private String instructClassifiId;
    private String modelTypeId;
    private String name;
    /**
     * It is boxed, so it is null until set, and unboxing it into an int throws in that case.
     */
    private Integer weight;
    private String des;
    /**
     * The web fields are typed Object while their app counterparts are String, so reading a web
     * value needs a cast or a type check.
     */
    private Object webBackdrop;
    private String appBackdrop;
    private String appBackdropOn;
    private Object webBackdropOn;
    private String appInstructColor;
    private Object webInstructColor;
    /**
     * It starts false and has no link to any other field, and setSelect is the only method that
     * changes it.
     */
    private boolean isSelect = false;

    public String getInstructClassifiId() {
        return instructClassifiId;
    }

    public void setInstructClassifiId(String instructClassifiId) {
        this.instructClassifiId = instructClassifiId;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public Object getWebBackdrop() {
        return webBackdrop;
    }

    public void setWebBackdrop(Object webBackdrop) {
        this.webBackdrop = webBackdrop;
    }

    public String getAppBackdrop() {
        return appBackdrop;
    }

    public void setAppBackdrop(String appBackdrop) {
        this.appBackdrop = appBackdrop;
    }

    public String getAppBackdropOn() {
        return appBackdropOn;
    }

    public void setAppBackdropOn(String appBackdropOn) {
        this.appBackdropOn = appBackdropOn;
    }

    public Object getWebBackdropOn() {
        return webBackdropOn;
    }

    public void setWebBackdropOn(Object webBackdropOn) {
        this.webBackdropOn = webBackdropOn;
    }

    public String getAppInstructColor() {
        return appInstructColor;
    }

    public void setAppInstructColor(String appInstructColor) {
        this.appInstructColor = appInstructColor;
    }

    public Object getWebInstructColor() {
        return webInstructColor;
    }

    public void setWebInstructColor(Object webInstructColor) {
        this.webInstructColor = webInstructColor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Under JavaBeans naming this accessor pair exposes a property called select, while the field
     * is named isSelect, so tools that go by accessors and tools that go by fields see different
     * names.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
