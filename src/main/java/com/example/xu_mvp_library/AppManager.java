/*
 * One shared instance records activities as they are added and removed. finishAllActivity finishes
 * every recorded activity that is not already finishing, then forgets them all. AppExit does
 * nothing beyond that, and its context is unused.
 */
package com.example.xu_mvp_library;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open activities, fed by the base activity, so that a logout can close them all.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> mActivities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that removeActivity calls made while activities finish cannot
        // disturb the iteration.
        for (Activity activity : new java.util.ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears even entries whose activities are not yet destroyed, so the stack is empty at
        // once.
        mActivities.clear();
    }

    /** Leaves the app by closing every activity; the process itself is left to the system. */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
