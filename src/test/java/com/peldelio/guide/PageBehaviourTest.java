/*
 * For each of the four pages in turn, checks what a user meets once the page is up: Refresh
 * reloads, loading shows the spinner and the first-load dialog, Back walks the history before it
 * leaves, downloads become view intents, and location prompts are refused.
 */
package com.peldelio.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What a page does while it is open. */
@RunWith(RobolectricTestRunner.class)
public class PageBehaviourTest {

    @Test
    public void refreshReloadsTheWebView() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            Menu menu = Pages.optionsMenu(page);
            // The item comes from a menu the page filled itself, so this exercises the page's own
            // handler; true means the page consumed the click.
            assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.refresh)));
            assertEquals(1, shadowOf(Pages.webView(page)).getReloadInvocations());
        }
    }

    @Test
    public void loadingShowsTheSpinnerAndTheFirstLoadTheDialog() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            WebView webView = Pages.webView(page);
            // The client the page installed is called by hand to stand for load events.
            WebViewClient client = shadowOf(webView).getWebViewClient();

            client.onPageStarted(webView, "file:///android_asset/a.html", null);
            // A menu made while the page loads shows the spinner on Refresh.
            Menu menu = Pages.optionsMenu(page);
            assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
            // getLatestDialog returns the last dialog shown so far, which should be the one the
            // start just opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
            assertTrue(((ProgressDialog) dialog).isIndeterminate());
            assertEquals("Loading…", shadowOf((ProgressDialog) dialog).getMessage().toString());

            client.onPageFinished(webView, "file:///android_asset/a.html");
            // The same menu object is checked after the finish, so the spinner must be removed
            // from the item itself, not only left out of later menus.
            assertNull(menu.findItem(R.id.refresh).getActionView());
            assertFalse(dialog.isShowing());

            // Later loads show the spinner only.
            client.onPageStarted(webView, "file:///android_asset/b.html", null);
            assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
            assertFalse(dialog.isShowing());
            // The dialog is still the latest one, so the second load neither created nor showed a
            // new dialog.
            assertSame(dialog, ShadowDialog.getLatestDialog());
        }
    }

    private static void pressBack(SherlockActivity page) {
        // A full press needs down and then up; the activity acts on Back only when the up follows
        // a down it tracked.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksTheHistoryThenLeaves() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            shadowOf(Pages.webView(page)).pushEntryToHistory("file:///android_asset/a.html");
            shadowOf(Pages.webView(page)).pushEntryToHistory("file:///android_asset/b.html");

            pressBack(page);
            // With two entries the WebView can go back, so the first press steps back once and
            // leaves the page open.
            assertEquals(1, shadowOf(Pages.webView(page)).getGoBackInvocations());
            assertFalse(page.isFinishing());

            pressBack(page);
            assertEquals(1, shadowOf(Pages.webView(page)).getGoBackInvocations());
            // The count stays at 1: with one entry left there is nothing to go back to, so the
            // press falls through to finishing the activity.
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void downloadHandsTheFileToTheSystem() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            shadowOf(Pages.webView(page)).getDownloadListener().onDownloadStart(
                    "https://example.org/guide.pdf", "agent", "attachment", "application/pdf", 10);
            // The intent is read back from the activity's record of started activities; no app is
            // run for it.
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("https://example.org/guide.pdf"), started.getData());
            assertEquals("application/pdf", started.getType());
        }
    }

    @Test
    public void locationRequestsAreRefusedAndNotKept() {
        for (Class<? extends SherlockActivity> type : Pages.ALL) {
            SherlockActivity page = Robolectric.buildActivity(type).setup().get();
            // A one-slot array lets the lambda record that it ran, because a captured local must
            // be effectively final.
            boolean[] answered = new boolean[1];
            shadowOf(Pages.webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                    "https://example.org", (origin, allow, retain) -> {
                        assertEquals("https://example.org", origin);
                        assertFalse(allow);
                        assertFalse(retain);
                        answered[0] = true;
                    });
            // Fails if the chrome client returned without ever answering the callback.
            assertTrue(answered[0]);
        }
    }
}
