/*
 * Holds one feedback option. id and name have no setters, so within this class only select can
 * change after the object exists.
 */
package com.android.hanvonhealthproject.bean;

/**
 * A feedback type; select is the user's choice on the feedback sheet.
 */
public class FeedBack {

    private String id;
    private String name;
    /**
     * Defaults to false, so a new option starts unselected.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
