package com.android.hanvonhealthproject.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a month grid by year: a page is the twelve months of one year. setPageNum shows a page
 * (1-based); a scroll that ends on another page reports how many pages it lies after the one that
 * was set.
 */
public class PagingScrollHelper {

    private static final int MONTHS = 12;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView recyclerView;
    private onPageChangeListener listener;
    private int startPage = 1;
    private int currentPage = 1;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || !(view.getLayoutManager() instanceof GridLayoutManager)) {
                    return;
                }
                int first = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                int page = first / MONTHS + 1;
                if (page != currentPage) {
                    currentPage = page;
                    if (listener != null) {
                        listener.onPageChange(currentPage - startPage);
                    }
                }
            }
        });
    }

    public void setPageNum(int page) {
        startPage = page;
        currentPage = page;
        updateLayoutManger();
    }

    /** Shows the current page again, after the grid was laid out anew. */
    public void updateLayoutManger() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset((currentPage - 1) * MONTHS, 0);
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }
}
