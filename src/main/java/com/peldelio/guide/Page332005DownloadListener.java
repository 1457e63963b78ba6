/*
 * Gives this page the shared download handling of Page332004DownloadListener unchanged.
 */
package com.peldelio.guide;

public class Page332005DownloadListener extends Page332004DownloadListener {

    public Page332005DownloadListener(Custompage332005 page) {
        super(page);
    }
}
