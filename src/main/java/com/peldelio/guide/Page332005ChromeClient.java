/*
 * Answers location prompts from one page's web content by reading that page's geolocationEnabled
 * field when each prompt arrives, so a change to the field applies to the next prompt.
 */
package com.peldelio.guide;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class Page332005ChromeClient extends WebChromeClient {

    private final Custompage332005 page;

    public Page332005ChromeClient(Custompage332005 page) {
        this.page = page;
    }

    // Answers with the page's geolocationEnabled, and never keeps the answer.
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        callback.invoke(origin, page.geolocationEnabled, false);
    }
}
