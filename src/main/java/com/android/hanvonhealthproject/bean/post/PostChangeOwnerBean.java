/*
 * Request body listing record ids and the measurer that receives them. setIds stores the list by
 * reference, so later changes to that list show up in the request.
 */
package com.android.hanvonhealthproject.bean.post;

import java.util.List;

/**
 * Moves records to another measurer of the device.
 */
public class PostChangeOwnerBean {
    private List<Integer> ids;

    private String newMeasurer;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setNewMeasurer(String newMeasurer) {
        this.newMeasurer = newMeasurer;
    }

}
