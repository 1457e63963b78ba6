/*
 * Turns a WebView download into an ACTION_VIEW intent started from the owning activity; only the
 * URL and the MIME type go into it.
 */
package com.peldelio.guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

// Serves every page: the other pages' listeners hand their page to this one.
public class Page332004DownloadListener implements DownloadListener {

    private final Activity page;

    public Page332004DownloadListener(Activity page) {
        this.page = page;
    }

    // Hands the file to the system, which downloads or opens it.
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType is needed because setData and setType each clear what the other set.
        intent.setDataAndType(Uri.parse(url), mimetype);
        page.startActivity(intent);
    }
}
