/*
 * Lists the four page classes in the order of their menu items and gives the tests two ways into a
 * running page: its WebView, and an options menu the page filled itself.
 */
package com.peldelio.guide;

import android.app.Activity;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;

/** The four pages, and what the tests look at in them. */
final class Pages {

    static final List<Class<? extends SherlockActivity>> ALL = List.of(Custompage332004.class,
            Custompage332005.class, Custompage332006.class, Custompage332007.class);

    static WebView webView(Activity page) {
        // Returns null if the page's layout has no view with the id webView1.
        return page.findViewById(R.id.webView1);
    }

    /** A real framework menu, filled by the page as the window has it filled. */
    static Menu optionsMenu(SherlockActivity page) {
        Menu menu = new PopupMenu(page, webView(page)).getMenu();
        page.onCreateOptionsMenu(menu);
        return menu;
    }
}
