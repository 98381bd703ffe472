/*
 * Immutable progress report carrying a message and progress and total counts, made through
 * getInstance.
 */
package com.android.hanvonhealthproject.bean.event;

public class UpdateProgress {
    private UpdateProgress (String message, long progress, long total){
        this.message = message;
        this.progress = progress;
        this.total = total;
    }

    /**
     * Stores its arguments as given, with no check that progress stays within total or that total
     * is nonzero.
     */
    public static UpdateProgress getInstance(String message, long progress, long total) {
        return new UpdateProgress(message, progress, total);
    }

    public final String message;
    public final long progress;
    public final long total;
}
