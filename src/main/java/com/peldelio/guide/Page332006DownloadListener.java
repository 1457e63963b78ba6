/*
 * Gives this page the shared download handling of Page332004DownloadListener unchanged.
 */
package com.peldelio.guide;

public class Page332006DownloadListener extends Page332004DownloadListener {

    public Page332006DownloadListener(Custompage332006 page) {
        super(page);
    }
}
