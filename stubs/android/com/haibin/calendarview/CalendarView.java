/*
 * Stand-in for the CalendarView library (com.haibin:calendarview is not served): a month grid of
 * tappable days inside a range, with marked days, single-day or range selection and the change
 * listeners the app sets.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** The month page: a title over a seven-column grid of days, Sunday first. */
    public class MonthViewPager extends LinearLayout {
        /**
         * This page cannot be swiped, unlike the library's MonthViewPager, which is a ViewPager;
         * here the shown month changes only through scrollToCalendar or scrollToCurrent.
         */
        final TextView title;
        final GridLayout grid;

        MonthViewPager(Context context) {
            super(context);
            setOrientation(VERTICAL);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            addView(title);
            grid = new GridLayout(context);
            grid.setColumnCount(7);
            addView(grid);
        }
    }

    private final MonthViewPager pager;
    private final Calendar today;
    private int minKey = 19000101;
    private int maxKey = 21001231;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Calendar rangeStart;
    private boolean rangeMode;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        pager = new MonthViewPager(context);
        addView(pager);
        show(today.getYear(), today.getMonth());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public MonthViewPager getMonthViewPager() {
        return pager;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = day(minYear, minMonth, minDay).key();
        maxKey = day(maxYear, maxMonth, maxDay).key();
        show(shownYear, shownMonth);
    }

    public void setSelectRangeMode() {
        rangeMode = true;
    }

    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        rangeStart = day(startYear, startMonth, startDay);
        selected = day(endYear, endMonth, endDay);
        show(shownYear, shownMonth);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        show(shownYear, shownMonth);
    }

    /** Shows the day's month and selects the day, as a programmatic (not clicked) selection. */
    public void scrollToCalendar(int year, int month, int day) {
        show(year, month);
        Calendar calendar = day(year, month, day);
        if (inRange(calendar)) {
            selected = calendar;
            show(year, month);
            if (selectListener != null) {
                selectListener.onCalendarSelect(calendar, false);
            }
        }
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    private boolean inRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    /** A tap on a day of the grid. */
    void onDayClick(Calendar calendar) {
        if (!inRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        // Range picking happens here only while a range listener is set, and without one a tap
        // selects a single day; in the library, setSelectRangeMode alone switches taps to range
        // picking.
        if (rangeMode && rangeListener != null) {
            boolean isEnd = rangeStart != null && selected == null && calendar.key() >= rangeStart.key();
            if (isEnd) {
                selected = calendar;
            } else {
                rangeStart = calendar;
                selected = null;
            }
            // This stub never calls onSelectOutOfRange, which the library calls when a chosen
            // range is shorter or longer than its range-size limits.
            rangeListener.onCalendarRangeSelect(calendar, isEnd);
        } else {
            selected = calendar;
        }
        show(shownYear, shownMonth);
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    private void show(int year, int month) {
        boolean yearChanged = shownYear != 0 && year != shownYear;
        boolean monthChanged = shownYear != 0 && (year != shownYear || month != shownMonth);
        shownYear = year;
        shownMonth = month;
        pager.title.setText(year + "年" + month + "月");
        pager.grid.removeAllViews();
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        for (int i = 1; i < first.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            pager.grid.addView(new TextView(getContext()));
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            Calendar calendar = day(year, month, d);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null && scheme.hasScheme()) {
                calendar.addScheme(new Calendar.Scheme());
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setMinWidth(96);
            cell.setMinHeight(96);
            cell.setText(String.valueOf(d));
            boolean isSelected = selected != null && selected.key() == calendar.key()
                    || rangeStart != null && selected != null && calendar.key() >= rangeStart.key() && calendar.key() <= selected.key();
            cell.setTextColor(!inRange(calendar) ? Color.LTGRAY : isSelected ? Color.WHITE : Color.DKGRAY);
            cell.setBackgroundColor(isSelected ? Color.parseColor("#0EB0C9") : calendar.hasScheme() ? Color.parseColor("#D2F7DA") : Color.TRANSPARENT);
            cell.setOnClickListener(v -> onDayClick(calendar));
            pager.grid.addView(cell);
        }
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }
}
