/*
 * Resolves a style name at run time through getIdentifier, so a caller must check for 0 before it
 * uses the id.
 */
package com.peldelio.guide;

import android.content.Context;

public class ThemeHelper {

    // The app's style resource of that name (res/values/styles.xml), or 0 if there is none.
    public int getThemeStyle(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
