/*
 * Drives state on the owning page from WebView load events. Each start and finish sets
 * showProgressOnMenu and calls showProgress or hideProgress, and the page's hasPendingLoad decides
 * whether its dialog is also shown or dismissed.
 */
package com.peldelio.guide;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Shows the page's loading feedback: the Refresh item's spinner, and on the first load its dialog.
public class Page332006WebClient extends WebViewClient {

    /**
     * showDialog and dismissDialog both use this id, so they address the same managed dialog.
     */
    private static final int DIALOG_PROGRESS_ID = 0;
    private final Custompage332006 page;

    public Page332006WebClient(Custompage332006 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        page.showProgressOnMenu = true;
        page.showProgress();
        if (page.hasPendingLoad) {
            page.showDialog(DIALOG_PROGRESS_ID);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        page.showProgressOnMenu = false;
        page.hideProgress();
        if (page.hasPendingLoad) {
            page.hasPendingLoad = false;
            page.dismissDialog(DIALOG_PROGRESS_ID);
        }
    }
}
