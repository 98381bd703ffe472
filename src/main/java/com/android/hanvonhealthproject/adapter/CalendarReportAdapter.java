/*
 * Adds nothing to CalendarAdapter: the same list, cells, colours and click listener, with a
 * constructor that only passes its arguments on.
 */
package com.android.hanvonhealthproject.adapter;

import android.content.Context;

import com.android.hanvonhealthproject.bean.CalendarMonthBean;

import java.util.List;

/**
 * The report calendar's month cells, three to a row, drawn as the month picker's cells.
 */
public class CalendarReportAdapter extends CalendarAdapter {

    public CalendarReportAdapter(Context context, List<CalendarMonthBean> list) {
        super(context, list);
    }
}
