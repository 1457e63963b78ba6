/*
 * Each view becomes a log line ending in "viewed", written through LifecycleHelper.report.
 */
package com.peldelio.guide;

import android.app.Activity;

// Records page views in the log; no analytics service is used.
public class SessionHelper {

    public static void track(Activity activity) {
        LifecycleHelper.report(activity, "viewed");
    }
}
