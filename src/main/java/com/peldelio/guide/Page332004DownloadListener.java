package com.peldelio.guide;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class Page332004DownloadListener implements DownloadListener {

    private final Custompage332004 page;

    public Page332004DownloadListener(Custompage332004 page) {
        this.page = page;
    }

    // Hands the file to the system, which downloads or opens it.
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        page.startActivity(intent);
    }
}
