package com.android.hanvonhealthproject.utils.event;

/**
 * Asks the chat one of the suggested questions.
 */
public class SendTryEvent {

    public final String question;
    public final String title;

    public SendTryEvent(String question, String title) {
        this.question = question;
        this.title = title;
    }
}
