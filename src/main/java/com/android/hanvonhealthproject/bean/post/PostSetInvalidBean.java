/*
 * Request body of record ids. setIds keeps the list by reference and does not copy it.
 */
package com.android.hanvonhealthproject.bean.post;

import java.util.List;

/**
 * The records to mark invalid.
 */
public class PostSetInvalidBean {
    private List<Integer> ids;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

}
