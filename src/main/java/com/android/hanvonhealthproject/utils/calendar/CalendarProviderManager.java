package com.android.hanvonhealthproject.utils.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The reminders' events in the system calendar. The int results are 0 for done, -1 for failed and
 * -2 without the calendar permission.
 */
public class CalendarProviderManager {

    private static final String ACCOUNT_NAME = "BpMeter";
    private static final String CALENDAR_NAME = "血压测量提醒";

    private static boolean allowed(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** The id of the app's calendar, created on first use; -2 without permission, -1 on failure. */
    public static long obtainCalendarAccountID(Context context) {
        if (!allowed(context)) {
            return -2;
        }
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.ACCOUNT_NAME + " = ?",
                new String[]{ACCOUNT_NAME}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }

    private static ContentValues values(long calendarId, CalendarEvent event) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        if (event.getRRule() != null) {
            values.put(CalendarContract.Events.RRULE, event.getRRule());
            values.put(CalendarContract.Events.DURATION, "P" + (event.getEnd() - event.getStart()) / 1000 + "S");
        } else {
            values.put(CalendarContract.Events.DTEND, event.getEnd());
        }
        return values;
    }

    private static void remind(Context context, long eventId, int minutes) {
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        reminder.put(CalendarContract.Reminders.MINUTES, minutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    public static int addCalendarEvent(Context context, CalendarEvent event) {
        long calendarId = obtainCalendarAccountID(context);
        if (calendarId < 0) {
            return (int) calendarId;
        }
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values(calendarId, event));
        if (uri == null) {
            return -1;
        }
        remind(context, ContentUris.parseId(uri), event.getAdvanceTime());
        return 0;
    }

    public static int updateCalendarEvent(Context context, long eventId, CalendarEvent event) {
        long calendarId = obtainCalendarAccountID(context);
        if (calendarId < 0) {
            return (int) calendarId;
        }
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        if (context.getContentResolver().update(uri, values(calendarId, event), null, null) <= 0) {
            return -1;
        }
        context.getContentResolver().delete(CalendarContract.Reminders.CONTENT_URI,
                CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});
        remind(context, eventId, event.getAdvanceTime());
        return 0;
    }

    public static int deleteCalendarEvent(Context context, long eventId) {
        if (!allowed(context)) {
            return -2;
        }
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        return context.getContentResolver().delete(uri, null, null) > 0 ? 0 : -1;
    }

    /** The events of a calendar; null without permission. */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calendarId) {
        if (!allowed(context)) {
            return null;
        }
        List<CalendarEvent> events = new ArrayList<>();
        String[] projection = {CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.RRULE};
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getLong(4), cursor.getLong(5), 0, cursor.getString(6));
                event.setId(cursor.getLong(0));
                events.add(event);
            }
        }
        return events;
    }

    /** Whether an event with this title starts and ends at these times. */
    public static boolean isEventAlreadyExist(Context context, long begin, long end, String title) {
        if (!allowed(context)) {
            return false;
        }
        try (Cursor cursor = CalendarContract.Instances.query(context.getContentResolver(),
                new String[]{CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.TITLE},
                begin, end, title)) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getLong(0) == begin && cursor.getLong(1) == end && title.equals(cursor.getString(2))) {
                    return true;
                }
            }
        }
        return false;
    }
}
