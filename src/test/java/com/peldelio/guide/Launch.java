/*
 * Starts the app under Robolectric as the home screen would. It prints the launcher page's class,
 * the URL its WebView last loaded, its action bar title and its menu titles, and it asserts
 * nothing.
 */
package com.peldelio.guide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: opens the app as Android's launcher does and prints what its page shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null if the manifest declares no launcher activity, and reading
        // activityInfo from that null then throws.
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        SherlockActivity page = Robolectric.buildActivity(
                Class.forName(launcher.name).asSubclass(SherlockActivity.class), intent).setup().get();
        System.out.println("page: " + page.getClass().getName());
        System.out.println("content: " + shadowOf(Pages.webView(page)).getLastLoadedUrl());
        System.out.println("action bar: " + page.getSupportActionBar().getTitle());
        Menu menu = Pages.optionsMenu(page);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
    }
}
