package com.android.hanvonhealthproject.utils.calendar;

/**
 * A calendar event: title, description, place, start and end (ms), minutes of advance reminder,
 * and the repeat rule (RFC 5545 RRULE, null for a one-off event).
 */
public class CalendarEvent {

    private long id;
    private final String title;
    private final String description;
    private final String eventLocation;
    private final long start;
    private final long end;
    private final int advanceTime;
    private final String rRule;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public String getRRule() {
        return rRule;
    }
}
