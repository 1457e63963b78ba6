/*
 * Static helpers each page calls to set up its action bar and the options menu that all pages
 * share. The navigation mode comes from an integer resource and is applied through applyMode.
 * configureActionBar sets home-as-up and the background. handleMenuItem maps a clicked page item
 * to its page class and starts it.
 */
package com.peldelio.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarHelper {

    public static int resolveActionBarMode(Activity activity) {
        // The value comes from an integer resource, so it can differ by resource qualifier; it is
        // meant to be passed to setNavigationMode.
        return activity.getResources().getInteger(R.integer.action_bar_mode);
    }

    // Home-as-up follows the flag; the background is the style's android:background.
    public static void configureActionBar(ActionBar actionBar, boolean homeAsUp, int style) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        TypedArray attributes = actionBar.getThemedContext()
                .obtainStyledAttributes(style, new int[]{android.R.attr.background});
        // Index 0 is android:background, the only attribute asked for; the array must not be used
        // after recycle, so getDrawable has to come first.
        actionBar.setBackgroundDrawable(attributes.getDrawable(0));
        attributes.recycle();
    }

    public static void applyActionBarMode(Activity activity, ActionBar actionBar, int mode) {
        applyMode(actionBar, mode);
    }

    public static void applyMode(ActionBar actionBar, int mode) {
        // A null bar, as in an activity without one, is skipped instead of throwing.
        if (actionBar != null) {
            actionBar.setNavigationMode(mode);
        }
    }

    // One item a page, beside the page's own items.
    public static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.pages_menu, menu);
    }

    // Starts the page of a page item and gives true; any other item gives false.
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        Class<?> page;
        switch (item.getItemId()) {
            case R.id.page332004:
                page = Custompage332004.class;
                break;
            case R.id.page332005:
                page = Custompage332005.class;
                break;
            case R.id.page332006:
                page = Custompage332006.class;
                break;
            case R.id.page332007:
                page = Custompage332007.class;
                break;
            default:
                return false;
        }
        activity.startActivity(new Intent(activity, page));
        return true;
    }
}
