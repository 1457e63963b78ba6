/*
 * For every page, checks that the action bar is shown in standard navigation mode with home-as-up
 * off and with the classic background colour. It also checks that each page item starts its page
 * and that an unknown item is left unhandled.
 */
package com.peldelio.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The action bar's classic style, and the menu that leads to each page. */
@RunWith(RobolectricTestRunner.class)
public class PageMenuTest {

    /**
     * Ordered like Pages.ALL, so item i must start the page at index i.
     */
    private static final int[] PAGE_ITEMS = {
            R.id.page332004, R.id.page332005, R.id.page332006, R.id.page332007};

    @Test
    public void actionBarTakesTheClassicStyleAndMode() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            ActionBar actionBar = page.getSupportActionBar();
            assertTrue(actionBar.isShowing());
            assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, actionBar.getNavigationMode());
            // The mask keeps only the home-as-up bit; 0 means it is off.
            assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            // The bar's container is found through the platform's internal id, looked up by name.
            View bar = page.getWindow().getDecorView().findViewById(Resources.getSystem()
                    .getIdentifier("action_bar_container", "id", "android"));
            // The background is read straight from the view's private field, and it must be a
            // ColorDrawable for the colour comparison to work.
            ColorDrawable background = ReflectionHelpers.getField(bar, "mBackground");
            assertEquals(page.getResources().getColor(R.color.classic_action_bar, null),
                    background.getColor());
        }
    }

    @Test
    public void pageItemsStartTheirPageAndOtherItemsGoOn() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            Menu menu = Pages.optionsMenu(page);
            for (int i = 0; i < PAGE_ITEMS.length; i++) {
                assertTrue(page.onOptionsItemSelected(menu.findItem(PAGE_ITEMS[i])));
                assertEquals(Pages.ALL.get(i).getName(),
                        shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            }
            // An item added on the spot carries no page id, so the page must neither consume it
            // nor start an activity.
            assertFalse(page.onOptionsItemSelected(menu.add("Other")));
            assertEquals(null, shadowOf(page).getNextStartedActivity());
        }
    }
}
