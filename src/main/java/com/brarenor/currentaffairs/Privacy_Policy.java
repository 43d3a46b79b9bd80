/*
 * Hosts one fixed web page inside an activity. onCreate wires the toolbar and pull-to-refresh,
 * shows a blocking progress dialog, configures the WebView, starts the load and installs an
 * anonymous client. That client turns WebView events into screen state: a page start makes a
 * hidden view visible again and hands off-site URLs to another app, a page finish stops both
 * spinners, and a main-frame error hides the page behind a reload dialog. The share menu item
 * sends a fixed message through a chooser.
 */
package com.brarenor.currentaffairs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dmax.dialog.SpotsDialog;

import app.ui.listeners.PrivacyPolicyBackListener;
import app.ui.listeners.PrivacyPolicyNoOpClickListener;
import app.ui.listeners.PrivacyPolicyRefreshListener;
import app.ui.listeners.PrivacyPolicyReloadListener;

/**
 * Shows the privacy policy page in a WebView with pull-to-refresh and a load-error dialog.
 */
public class Privacy_Policy extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * The message put into EXTRA_TEXT by the share menu item.
     */
    public String shareText = "Best App for Daily Current Affairs, One Liner Current Affairs and Current Affairs Quiz. Click Here to Download - https://play.google.com/store/apps/details?id=com.brarenor.currentaffairs";
    public MaterialToolbar toolbar;
    /**
     * Assigned in onCreate from the layout and null before that, so onBackPressed and every client
     * callback depend on onCreate having run first.
     */
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Adds nothing after creation on this screen; it only defers to the superclass.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Must complete before any callback below can fire, because it assigns every view field and
     * builds the progress dialog that the client captures.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The about_us layout must contain the toolbar, webview1 and swipe1 ids, because each view
        // found below is used without a null check.
        setContentView(R.layout.about_us);

        toolbar = findViewById(R.id.toolbar);
        // Navigation clicks go to a listener that holds this activity. Menu clicks come back to
        // this activity's onMenuItemClick.
        toolbar.setNavigationOnClickListener(new PrivacyPolicyBackListener(this));
        toolbar.setOnMenuItemClickListener(this);

        webView = findViewById(R.id.webview1);
        swipeRefreshLayout = findViewById(R.id.swipe1);
        // The refresh listener holds this activity. The spinner that a pull starts is stopped in
        // onPageFinished.
        swipeRefreshLayout.setOnRefreshListener(new PrivacyPolicyRefreshListener(this));
        // The spinner arrow uses RGB 0, 68, 255, a saturated blue.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0, 68, 255));

        // Not cancelable; it is dismissed only when a page finishes loading.
        AlertDialog progressDialog = new SpotsDialog.Builder()
                .setContext(Privacy_Policy.this)
                .setTheme(R.style.CustomProgress)
                .setCancelable(false)
                .build();
        // Shown before any WebView setup, so the first load is covered from the start. The
        // anonymous client below captures this local variable.
        progressDialog.show();

        // Both scrollbars are hidden. Built-in zoom allows pinch zooming, and the on-screen zoom
        // buttons are kept off.
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript is turned on for the hosted page, which is why onCreate carries the lint
        // suppression.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_DEFAULT uses a cached response while it is still valid and goes to the network
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with the wide viewport, the page is laid out at its declared width and zoomed
        // out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Replaces the WebView's default user agent for every request this view makes.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        // The single start page. The host check in onPageStarted keeps later navigation within the
        // same site.
        webView.loadUrl("https://news-site.example/p/privacy-policy.html");
        // An anonymous subclass of PrivacyPolicyErrorDialog, so its owner field holds this
        // activity, while the overrides also read the activity's fields and the captured
        // progressDialog directly.
        webView.setWebViewClient(new PrivacyPolicyErrorDialog(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A view hidden by a load error becomes visible again when the next load starts.
                if (webView.getVisibility() == View.INVISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }
                // Pages outside the site are opened in an external app
                if (!webView.getUrl().contains("https://news-site.example/")) {
                    // The check reads webView.getUrl() rather than the url parameter and matches
                    // the site prefix anywhere in the string. For example, a link to another host
                    // has no such prefix, so that link is sent with ACTION_VIEW.
                    Intent i = new Intent();
                    i.setData(Uri.parse(webView.getUrl()));
                    i.setAction(Intent.ACTION_VIEW);
                    startActivity(i);
                    // Returns the WebView to the previous page after the link is handed to another
                    // app.
                    webView.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the pull-to-refresh spinner on every finished page.
                swipeRefreshLayout.setRefreshing(false);
                // The dialog is shown only once, in onCreate, so only the first finished page
                // dismisses it. On later pages the isShowing check turns this into a no-op.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts; a failed image or script leaves it shown.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Hides the failed page behind the dialog until the next load starts.
                webView.setVisibility(View.INVISIBLE);

                // The activity is passed as the context because this, inside the client, is not a
                // Context.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Privacy_Policy.this, R.style.ThemeOverlay_MaterialComponents_Light);
                builder.setTitle("Page not loaded");
                builder.setMessage("Please check your internet connection. And then refresh or reload this page.");

                // Here this is the anonymous WebViewClient, not the activity, so the reload
                // listener receives the client.
                builder.setPositiveButton("RELOAD", new PrivacyPolicyReloadListener(this));
                // The shared no-op listener lets CANCEL just close the dialog. The page then stays
                // hidden until a refresh or reload starts a new load.
                builder.setNegativeButton("CANCEL", PrivacyPolicyNoOpClickListener.instance);
                // Each main-frame error builds and shows a new dialog, so repeated failures each
                // bring up their own.
                builder.show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the share item has an action. Every path returns false.
        int itemId = item.getItemId();
        // Sends shareText as plain text through a system chooser, then shows a short confirmation
        // toast.
        if (itemId == R.id.share) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "Share using"));
            Toast.makeText(getApplicationContext(), "Share this App", Toast.LENGTH_SHORT).show();
            // Returning false reports the click to the toolbar as not consumed.
            return false;
        }
        return false;
    }
}
