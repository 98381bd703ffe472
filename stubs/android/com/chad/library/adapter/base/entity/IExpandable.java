/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (only 3.x and 4.x, with another API, are served):
 * an item with sub-items that the adapter can show or hide.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
