/*
 * Immutable holder for one text message; getInstance builds a new object on every call and caches
 * nothing.
 */
package com.android.hanvonhealthproject.bean.event;

public class MessageWrap {
    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    public final String message;
}
