/*
 * Registers a new Provider through Robolectric before each test, so the app's ContentResolver
 * calls to the calendar authority reach in-memory tables. Tests then read back what the app wrote
 * with events(). Tables are keyed by a URI's first path segment, and rows by an id from one
 * counter. Instance searches are not stored; they are computed from the events table at query
 * time.
 */
package com.android.hanvonhealthproject.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts a small calendar provider under the system calendar's authority for one test: calendars,
 * events, reminders, and instance search by time and title (a daily event repeats each day).
 * Selections of the form "column = ?" are understood; that is all the app asks.
 */
public class CalendarProviderRule extends ExternalResource {

    public static class Provider extends ContentProvider {
        /**
         * Keyed by path segment, for example "events". Insertion order is kept, so events().get(0)
         * is the first event written.
         */
        final Map<String, Map<Long, ContentValues>> tables = new LinkedHashMap<>();
        private static final long DAY = 24 * 3600 * 1000L;
        /**
         * One counter serves all tables, so ids are unique across them: a row inserted first gets
         * 1 and the next row in any table gets 2.
         */
        private long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Only the first path segment counts and the authority is ignored, which lets events()
         * reach the table through any authority. An unknown table is created empty on first use,
         * so querying it gives an empty cursor.
         */
        private Map<Long, ContentValues> table(Uri uri) {
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new LinkedHashMap<>());
        }

        /**
         * Strips "= ?" or "=?" to get the column name and compares args[0] with the row's value as
         * a string. Example: "calendar_id = ?" with {"3"} matches a row holding 3L, because
         * getAsString turns it into "3". A row without the column gives null and never matches.
         */
        private static boolean matches(ContentValues row, String selection, String[] args) {
            if (selection == null) {
                return true;
            }
            String column = selection.replace("= ?", "").replace("=?", "").trim();
            return args[0].equals(row.getAsString(column));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> segments = uri.getPathSegments();
            MatrixCursor cursor = new MatrixCursor(projection);
            // Instance searches carry begin, end and title in the path, as
            // instances/<x>/<begin>/<end>/<title>. At most one instance per event is returned,
            // even over a range of several days.
            if ("instances".equals(segments.get(0))) {
                long begin = Long.parseLong(segments.get(2));
                long end = Long.parseLong(segments.get(3));
                String title = segments.get(4);
                for (ContentValues row : table(Uri.parse("content://x/events")).values()) {
                    long start = row.getAsLong(CalendarContract.Events.DTSTART);
                    Long stop = row.getAsLong(CalendarContract.Events.DTEND);
                    if (stop == null) {
                        String duration = row.getAsString(CalendarContract.Events.DURATION);
                        // Without DTEND, the length comes from the digits of DURATION read as
                        // seconds: "P300S" gives 300,000 ms.
                        stop = start + 1000 * Long.parseLong(duration.replaceAll("\\D", ""));
                    }
                    // a daily event's first instance from begin on
                    long first = start;
                    String rule = row.getAsString(CalendarContract.Events.RRULE);
                    if (rule != null && rule.startsWith("FREQ=DAILY") && begin > start) {
                        // Rounds begin - start up to whole days. Example: start at 08:00 on day 0
                        // and begin at 12:00 on day 2 give (2d4h + 1d - 1ms) / 1d = 3, so the
                        // first instance is 08:00 on day 3.
                        first = start + (begin - start + DAY - 1) / DAY * DAY;
                    }
                    // An event that does not repeat daily counts only if its own start lies within
                    // the range.
                    if (first >= begin && first <= end && title.equals(row.getAsString(CalendarContract.Events.TITLE))) {
                        ContentValues instance = new ContentValues();
                        instance.put(CalendarContract.Instances.BEGIN, first);
                        instance.put(CalendarContract.Instances.END, first + stop - start);
                        instance.put(CalendarContract.Instances.TITLE, title);
                        add(cursor, projection, instance);
                    }
                }
                return cursor;
            }
            for (ContentValues row : table(uri).values()) {
                if (matches(row, selection, args)) {
                    add(cursor, projection, row);
                }
            }
            return cursor;
        }

        /**
         * Projection columns that the row lacks are added as null.
         */
        private static void add(MatrixCursor cursor, String[] projection, ContentValues row) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = nextId++;
            ContentValues row = new ContentValues(values);
            row.put("_id", id);
            table(uri).put(id, row);
            // Query parameters are cleared, so the returned URI is the table path plus the new id.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // The row is found by the id at the end of the URI. The selection is ignored, and the
            // given values are merged into the stored row.
            ContentValues row = table(uri).get(ContentUris.parseId(uri));
            if (row == null) {
                return 0;
            }
            row.putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // With a selection, every matching row is removed and the count is returned; without
            // one, only the row with the URI's id is removed.
            if (selection != null) {
                int before = table(uri).size();
                table(uri).values().removeIf(row -> matches(row, selection, args));
                return before - table(uri).size();
            }
            return table(uri).remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** The events, as the app wrote them. */
        public List<ContentValues> events() {
            // A new list, so later inserts and deletes do not change it. Its ContentValues are the
            // stored rows themselves, though, so they show later updates.
            return new ArrayList<>(table(Uri.parse("content://x/events")).values());
        }
    }

    public Provider provider;

    @Override
    protected void before() {
        provider = Robolectric.setupContentProvider(Provider.class, CalendarContract.AUTHORITY);
    }
}
