/*
 * Builds the loading dialog a page shows: an indeterminate ProgressDialog that carries the loading
 * string, belongs to the given activity and is not yet shown.
 */
package com.peldelio.guide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogFactory {

    public static Dialog createDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setMessage(activity.getString(R.string.loading));
        return dialog;
    }
}
