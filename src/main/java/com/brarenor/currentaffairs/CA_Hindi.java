/*
 * Shows one current-affairs page from the blog in a WebView, with a toolbar menu, pull-to-refresh,
 * a progress bar and a banner ad. onCreate binds the views, shows a spinner dialog the user cannot
 * dismiss, sets up the WebView and starts the load. An anonymous WebViewClient then drives the
 * screen: page start shows the progress bar and sends off-site pages to another app, page finish
 * hides the bar, stops the refresh spinner and closes the dialog, and a main-frame error hides the
 * page behind a RELOAD/CANCEL dialog. onPostCreate requests the banner once the views exist, and
 * back steps through WebView history before closing the screen.
 */
package com.brarenor.currentaffairs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dmax.dialog.SpotsDialog;

import app.ui.listeners.CaHindiBackListener;
import app.ui.listeners.CaHindiLongClickListener;
import app.ui.listeners.CaHindiNoOpClickListener;
import app.ui.listeners.CaHindiRefreshListener;
import app.ui.listeners.CaHindiReloadListener;

public class CA_Hindi extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    public WebView webView;
    public LinearProgressIndicator progressIndicator;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdView adView;
    public MaterialToolbar toolbar;

    /**
     * Sent as plain text by the share item in onMenuItemClick.
     */
    public String share = "Best App for Daily Current Affairs, One Liner Current Affairs and Current Affairs Quiz. Click Here to Download - https://play.google.com/store/apps/details?id=com.example.dailynews";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ca_english);

        // Starts the ads SDK here so it is running before onPostCreate asks the AdView for a
        // banner.
        MobileAds.initialize(CA_Hindi.this);

        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new CaHindiBackListener(CA_Hindi.this));
        toolbar.setOnMenuItemClickListener(CA_Hindi.this);

        progressIndicator = findViewById(R.id.progress);
        adView = findViewById(R.id.adview1);
        webView = findViewById(R.id.webview1);
        swipeRefreshLayout = findViewById(R.id.swipe1);
        // A pull hands off to a listener holding this activity; its spinner keeps turning until
        // onPageFinished calls setRefreshing(false).
        swipeRefreshLayout.setOnRefreshListener(new CaHindiRefreshListener(CA_Hindi.this));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0, 68, 255));

        // Built not cancelable, so back or an outside tap cannot close it; the only shown dismiss
        // is in onPageFinished, so the screen stays covered until a page finishes loading.
        final android.app.AlertDialog dialog = new SpotsDialog.Builder()
                .setContext(CA_Hindi.this)
                .setTheme(R.style.CustomProgress)
                .setCancelable(false)
                .build();

        dialog.show();

        // Block screenshots and screen recording
        CA_Hindi.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Long press is switched off and routed to one shared listener instance, and haptic
        // feedback is silenced along with it.
        webView.setOnLongClickListener(CaHindiLongClickListener.instance);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Pinch zoom works, but the on-screen zoom buttons are kept hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together these lay the page out at its declared viewport width and open it zoomed out so
        // that width fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Sent on every request in place of the WebView's default user agent.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");

        webView.loadUrl("https://dailynews.example/p/current-affairs-hindi.html");

        // Subclasses CaHindiErrorDialog, built with this activity; each override below calls super
        // first so that class's handling still runs before the screen-specific steps.
        webView.setWebViewClient(new CaHindiErrorDialog(this) {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts; a failed image or script leaves it shown.
                if (!request.isForMainFrame()) {
                    return;
                }

                // Hidden rather than removed, so onPageStarted can show it again as soon as any
                // later load begins.
                webView.setVisibility(View.INVISIBLE);

                // Offers RELOAD and CANCEL.
                MaterialAlertDialogBuilder reload = new MaterialAlertDialogBuilder(CA_Hindi.this, R.style.ThemeOverlay_MaterialComponents_Light);
                reload.setTitle("Page not loaded");
                reload.setMessage("Please check your internet connection. And then refresh or reload this page.");
                reload.setPositiveButton("RELOAD", new CaHindiReloadListener(this));
                reload.setNegativeButton("CANCEL", CaHindiNoOpClickListener.instance);

                reload.show();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressIndicator.setVisibility(View.VISIBLE);

                // Undoes the hiding done in onReceivedError when a new load begins.
                if (webView.getVisibility() == View.INVISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }

                // Pages outside the blog are opened in an external app
                if (!(webView.getUrl().contains("https://dailynews.example/"))) {

                    // The check is a substring match on webView.getUrl(): a URL holding the blog
                    // prefix anywhere stays in the WebView, while any other URL is handed to an
                    // ACTION_VIEW intent for another app.
                    Intent next_page = new Intent();
                    next_page.setData(Uri.parse(webView.getUrl()));
                    next_page.setAction(Intent.ACTION_VIEW);
                    startActivity(next_page);

                    // Steps the WebView back to the page before the off-site one, so only the
                    // other app shows that page.
                    webView.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // Hidden on every finished load, pairing with the VISIBLE set in onPageStarted.
                progressIndicator.setVisibility(View.INVISIBLE);

                swipeRefreshLayout.setRefreshing(false);

                // The spinner dialog only covers the first load; on later finishes it is already
                // closed and this step is skipped.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Runs after onCreate and onStart, so adView is already bound; a fresh request is built and
     * loaded each time the activity is created.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest load = adRequest.build();
        adView.loadAd(load);

    }

    /**
     * Back walks the WebView history one page at a time; only with no history left does it finish
     * this activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Each branch matches one menu id and an unmatched id does nothing; false is returned for
     * every item, so the click is reported as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.share) {
            Intent share_text = new Intent(Intent.ACTION_SEND);
            share_text.setType("text/plain");
            share_text.putExtra(Intent.EXTRA_TEXT, share);
            // The chooser lists apps that accept plain text, and the toast shows alongside it.
            startActivity(Intent.createChooser(share_text, "Share using"));
            Toast.makeText(getApplicationContext(), "Share this App", Toast.LENGTH_SHORT).show();

        } else if (item.getItemId() == R.id.pdf_download) {

            // Opened through an intent in another app, so this page never passes through the
            // WebView or its off-site check.
            Intent download = new Intent(Intent.ACTION_VIEW);
            download.setData(Uri.parse("https://www.learninghub.example/p/current-affairs.html"));
            startActivity(download);
            Toast.makeText(getApplicationContext(), "Download PDF", Toast.LENGTH_SHORT).show();

        } else if (item.getItemId() == R.id.about) {

            Intent about = new Intent();
            // Started by class, so this screen opens inside the app.
            about.setClass(getApplicationContext(), About_us.class);
            startActivity(about);

        } else if (item.getItemId() == R.id.contact) {

            Intent contact = new Intent(Intent.ACTION_VIEW);
            // A mailto URI lets an email app open with the address already filled in.
            contact.setData(Uri.parse("mailto:support@learninghub.example"));
            startActivity(contact);

        } else if (item.getItemId() == R.id.more_app) {

            Intent more_app = new Intent(Intent.ACTION_VIEW);
            more_app.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Learning+Hub"));
            startActivity(more_app);

        } else if (item.getItemId() == R.id.developer) {

            Intent developer = new Intent(Intent.ACTION_VIEW);
            developer.setData(Uri.parse("https://www.instagram.com/learninghub"));
            startActivity(developer);
        }
        return false;
    }
}
