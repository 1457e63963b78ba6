/*
 * Shared by every page: each lifecycle callback forwards a fixed step word to report, which
 * SessionHelper also calls, and setupLayout applies the opening transition the page chooses.
 */
package com.peldelio.guide;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

// Reports each step of a page's life to the log.
public class LifecycleHelper {

    static final String TAG = "Guide";

    static void report(Activity activity, String step) {
        // Lines read like "Custompage332004 resumed": the activity's simple class name, a space
        // and the step, logged at info level.
        Log.i(TAG, activity.getClass().getSimpleName() + " " + step);
    }

    public static void onStarted(Activity activity) {
        report(activity, "started");
    }

    public static void onStopped(Activity activity) {
        report(activity, "stopped");
    }

    public static void onPaused(Activity activity) {
        report(activity, "paused");
    }

    public static void onResumed(Activity activity) {
        report(activity, "resumed");
    }

    public static void onDestroyed(Activity activity) {
        report(activity, "destroyed");
    }

    public static void onBack(Activity activity) {
        report(activity, "back");
    }

    // Applies the page's opening transition.
    public static void setupLayout(Activity activity, LinearLayout layout, TransitionType transition) {
        switch (transition) {
            case NONE:
                // Passing 0 for both the enter and the exit animation turns off the animation for
                // the transition that is about to run.
                activity.overridePendingTransition(0, 0);
                break;
        }
    }
}
