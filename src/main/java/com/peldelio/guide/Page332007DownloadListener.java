/*
 * Gives this page the shared download handling of Page332004DownloadListener unchanged.
 */
package com.peldelio.guide;

public class Page332007DownloadListener extends Page332004DownloadListener {

    public Page332007DownloadListener(Custompage332007 page) {
        super(page);
    }
}
