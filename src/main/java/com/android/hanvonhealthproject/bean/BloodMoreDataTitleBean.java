/*
 * Month heading of an expandable list, at level 0 with item type 0, whose day rows are held by
 * AbstractExpandableItem. isExpand and setExpand only forward to the base class's expansion state,
 * so both names read and write the same flag.
 */
package com.android.hanvonhealthproject.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The month heading of the records list; its days are its sub-items.
 */
public class BloodMoreDataTitleBean extends AbstractExpandableItem<BloodMoreDataBean> implements MultiItemEntity {

    private final String time;

    public BloodMoreDataTitleBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public boolean isExpand() {
        return isExpanded();
    }

    public void setExpand(boolean expand) {
        setExpanded(expand);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
