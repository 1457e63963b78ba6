/*
 * Shows one HTML page in a WebView inside an ActionBarSherlock activity, choosing the page from an
 * intent extra, saved state or a string resource. onCreate sets up the action bar, cookie syncing,
 * WebView clients and settings, and then picks what to load. onSaveInstanceState and onCreate pass
 * the WebView's history through the Bundle. Lifecycle callbacks notify LifecycleHelper and pause
 * or resume the WebView and cookie sync together. The refresh menu item reloads the page and can
 * show an indeterminate progress view, and the back key steps through web history before leaving.
 */
package com.peldelio.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage332006 extends SherlockActivity {

    //////////////////////////////////////////////////////////////////////////////////////////
    // VARIABLES
    //////////////////////////////////////////////////////////////////////////////////////////
    WebView webView;
    /**
     * The value -1 means the mode is not resolved yet. onCreate replaces it through
     * ActionBarHelper.resolveActionBarMode, and onStart reapplies whatever value it holds.
     */
    int actionBarMode = -1;
    boolean hasPendingLoad = true;
    /**
     * When true, onCreateOptionsMenu shows the progress view as soon as the menu is built. Before
     * that, showProgress does nothing because refreshItem is still null.
     */
    boolean showProgressOnMenu = false;
    /**
     * Read only in onCreate, so changing it afterwards does not affect the WebView that is already
     * configured.
     */
    boolean geolocationEnabled = false;
    /**
     * Drives four WebView settings together in onCreate: built-in zoom controls, zoom support,
     * overview mode and wide viewport.
     */
    private boolean zoomEnabled = true;
    /**
     * Null until onCreateOptionsMenu runs, which is why showProgress and hideProgress check it
     * first.
     */
    private MenuItem refreshItem;

    //////////////////////////////////////////////////////////////////////////////////////////
    // UI THEME
    //////////////////////////////////////////////////////////////////////////////////////////
    private static ThemeHelper themeHelper = new ThemeHelper();

    //////////////////////////////////////////////////////////////////////////////////////////
    // MENU
    //////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(inflater, menu);
        // Cached so that showProgress and hideProgress can swap this item's action view later.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected final void showProgress() {
        if (refreshItem != null) {
            // Replaces the refresh icon with the indeterminate progress layout; hideProgress
            // passes null to bring the plain item back.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // WEBVIEW CALLS
    //////////////////////////////////////////////////////////////////////////////////////////
    private void invokeWebViewMethod(String name) {
        // Looks up a public no-argument WebView method by name through reflection, so the code
        // builds and runs even where the platform's WebView lacks that method. The three
        // reflection failures are swallowed, and the call then simply does nothing.
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    ///////////////////////////////////////
    // LIFECYCLE
    ///////////////////////////////////////
    @Override
    protected void onDestroy() {
        LifecycleHelper.onDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.onStarted(this);

        // Runs on every start, using the mode that onCreate resolved.
        ActionBarHelper.applyMode(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleHelper.onStopped(this);
    }

    @Override
    public void onBackPressed() {
        LifecycleHelper.onBack(this);
        super.onBackPressed();
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // INIT
    //////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage332006);

        // Only the -1 value triggers resolution, so a mode set before onCreate is kept.
        if (actionBarMode == -1) {
            actionBarMode = ActionBarHelper.resolveActionBarMode(this);
        }

        ActionBar actionBar = getSupportActionBar();
        // With no action bar, theming and mode setup are skipped entirely.
        if (actionBar != null) {
            ActionBarHelper.configureActionBar(actionBar, false,
                    themeHelper.getThemeStyle(this, "classic"));
            ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
        }

        // Must run before onPause and onResume call CookieSyncManager.getInstance(), which fails
        // when no instance has been created.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Page332006ChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Page332006WebClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // Database API (HTML 5)
        webView.getSettings().setDatabaseEnabled(true);
        // For a package name p, this gives /data/data/p/databases/ as the location for HTML5
        // databases.
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);

        // Storage API (HTML 5)
        webView.getSettings().setDomStorageEnabled(true);

        // Plugins
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // Runs only on Froyo (API level 8) or later, where setPluginState exists.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Manage zooming
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Together with the built-in zoom controls above, the one zoomEnabled flag switches pinch
        // zoom, overview fit and wide viewport on or off at once.
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // File Downloads
        webView.setDownloadListener(new Page332006DownloadListener(this));

        String url = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent; the check below treats null
            // and empty the same way.
            url = intent.getStringExtra("com.peldelio.guide.NAVIGATION_PAGE");
        }
        if (url != null && !url.equals("")) {
            url = "file:///android_asset/Custompage332006" + url;
            webView.loadUrl(url);
        } else {
            // A non-empty extra takes priority over saved state, so recreating the activity with
            // the same intent reloads that page instead of restoring history. Only a fresh start
            // with no extra loads the string resource.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage332006_webview_content));
            }
        }

        LifecycleHelper.setupLayout(this, (LinearLayout) findViewById(R.id.contentLayout),
                TransitionType.NONE);
        SessionHelper.track(this);
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // SESSION KEEPING
    //////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward history into the bundle that onCreate later hands to
        // restoreState.
        webView.saveState(outState);
    }


    ///////////////////////////////////////
    // ACTIVITY CALLS
    ///////////////////////////////////////
    @Override
    protected void onPause() {
        // LifecycleHelper is notified before the framework pause, then the WebView is paused and
        // cookie syncing stops. onResume runs these steps in the opposite order.
        LifecycleHelper.onPaused(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        // Restarts the cookie sync that onPause stopped.
        CookieSyncManager.getInstance().startSync();
        LifecycleHelper.onResumed(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history and consumes the key. Only when there is no
        // history left does the key fall to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Id 0 is the only dialog built here; any other id gets the framework default.
            case DIALOG_PROGRESS_ID:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            // There are no cases of its own, so every id is prepared by the superclass.
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    /**
     * The one dialog id that this activity builds itself, in onCreateDialog.
     */
    private static final int DIALOG_PROGRESS_ID = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the refresh branch reports the event as handled.
        boolean isEventConsumed = true;
        switch (item.getItemId()) {

            case R.id.refresh:
                if (webView != null) {
                    // Reloads the current page, whichever source onCreate chose for it.
                    webView.reload();
                }
                break;

            default:
                // ActionBarHelper gets the first chance, and super runs only if it declines. The
                // event counts as unconsumed only when both return false.
                if (!(ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item))) {
                    isEventConsumed = false;
                }
                break;

        }

        return isEventConsumed;
    }
}
