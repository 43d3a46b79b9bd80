/*
 * Shows the daily one-liner page from the blog in a WebView, with a toolbar menu, pull-to-refresh,
 * a progress bar and a banner ad. onCreate binds the views, shows a spinner dialog that cannot be
 * cancelled, configures the WebView and starts the load. The anonymous WebViewClient then runs the
 * screen: a page start shows the progress bar and passes off-site pages to another app, a page
 * finish hides the bar, stops the refresh spinner and closes the dialog, and a main-frame error
 * hides the WebView and offers RELOAD or CANCEL. onPostCreate loads the banner after the views are
 * bound, and back moves through WebView history before closing.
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

import app.ui.listeners.DailyOneLinerBackListener;
import app.ui.listeners.DailyOneLinerLongClickListener;
import app.ui.listeners.DailyOneLinerNoOpClickListener;
import app.ui.listeners.DailyOneLinerRefreshListener;
import app.ui.listeners.DailyOneLinerReloadListener;

public class Daily_One_Liner extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    public WebView webView;
    public LinearProgressIndicator progressIndicator;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdView adView;
    public MaterialToolbar toolbar;

    /**
     * Plain text handed to the share sheet by the share menu item.
     */
    public String share = "Best App for Daily Current Affairs, One Liner Current Affairs and Current Affairs Quiz. Click Here to Download - https://play.google.com/store/apps/details?id=com.example.dailynews";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.daily_one_liner);

        // The ads SDK is started here, ahead of the banner request made in onPostCreate.
        MobileAds.initialize(Daily_One_Liner.this);

        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new DailyOneLinerBackListener(Daily_One_Liner.this));
        toolbar.setOnMenuItemClickListener(Daily_One_Liner.this);

        progressIndicator = findViewById(R.id.progress);
        adView = findViewById(R.id.adview1);

        webView = findViewById(R.id.webview1);
        swipeRefreshLayout = findViewById(R.id.swipe1);
        // A pull goes to a listener holding this activity; the spinner runs until onPageFinished
        // turns it off.
        swipeRefreshLayout.setOnRefreshListener(new DailyOneLinerRefreshListener(Daily_One_Liner.this));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0, 68, 255));

        // Not cancelable, so neither back nor an outside tap closes it; onPageFinished is the only
        // shown place that dismisses it, so the first load blocks the screen until it finishes.
        final android.app.AlertDialog dialog = new SpotsDialog.Builder()
                .setContext(Daily_One_Liner.this)
                .setTheme(R.style.CustomProgress)
                .setCancelable(false)
                .build();

        dialog.show();

        // Block screenshots and screen recording
        Daily_One_Liner.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Long press goes to one shared listener instance and is then disabled, with haptic
        // feedback turned off too.
        webView.setOnLongClickListener(DailyOneLinerLongClickListener.instance);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page is laid out at its viewport width and shown zoomed out so that width fits the
        // screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // This fixed string replaces the WebView's default user agent on every request.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");

        webView.loadUrl("https://dailynews.example/p/daily-one-liner-current-affairs.html");

        // Subclasses DailyOneLinerErrorDialog, built with this activity; every override calls
        // super first, so that class's own handling always runs before the steps here.
        webView.setWebViewClient(new DailyOneLinerErrorDialog(this) {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts; a failed image or script leaves it shown.
                if (!request.isForMainFrame()) {
                    return;
                }

                // Made invisible rather than removed, so the next load start in onPageStarted can
                // bring it back.
                webView.setVisibility(View.INVISIBLE);

                // Offers RELOAD and CANCEL.
                MaterialAlertDialogBuilder reload = new MaterialAlertDialogBuilder(Daily_One_Liner.this, R.style.ThemeOverlay_MaterialComponents_Light);
                reload.setTitle("Page not loaded");
                reload.setMessage("Please check your internet connection. And then refresh or reload this page.");
                reload.setPositiveButton("RELOAD", new DailyOneLinerReloadListener(this));
                reload.setNegativeButton("CANCEL", DailyOneLinerNoOpClickListener.instance);

                reload.show();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressIndicator.setVisibility(View.VISIBLE);

                // Restores a WebView hidden by onReceivedError once a new load starts.
                if (webView.getVisibility() == View.INVISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }

                // Pages outside the blog are opened in an external app
                if (!(webView.getUrl().contains("https://dailynews.example/"))) {

                    // Reached when webView.getUrl() does not contain the blog prefix anywhere;
                    // that URL is passed to an ACTION_VIEW intent so another app opens it.
                    Intent next_page = new Intent();
                    next_page.setData(Uri.parse(webView.getUrl()));
                    next_page.setAction(Intent.ACTION_VIEW);
                    startActivity(next_page);

                    // Moves the WebView back to the previous page, leaving the off-site one to the
                    // other app.
                    webView.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // Hidden after every load, matching the VISIBLE set when the load started.
                progressIndicator.setVisibility(View.INVISIBLE);

                swipeRefreshLayout.setRefreshing(false);

                // Only the first load meets the dialog still showing; every later finish skips
                // this.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Called after onCreate and onStart, so adView is bound by now; each creation of the activity
     * builds and loads a new request.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest load = adRequest.build();
        adView.loadAd(load);

    }

    /**
     * Back goes through the WebView history first; the activity finishes only when there is
     * nothing left to go back to.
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
     * One branch per menu id, with nothing done for any other id; every path returns false,
     * marking the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.share) {
            Intent share_text = new Intent(Intent.ACTION_SEND);
            share_text.setType("text/plain");
            share_text.putExtra(Intent.EXTRA_TEXT, share);
            // Any app that takes plain text can be picked from the chooser, and the toast appears
            // with it.
            startActivity(Intent.createChooser(share_text, "Share using"));
            Toast.makeText(getApplicationContext(), "Share this App", Toast.LENGTH_SHORT).show();

        } else if (item.getItemId() == R.id.pdf_download) {

            // Sent through an intent to another app, so the WebView and its off-site check play no
            // part.
            Intent download = new Intent(Intent.ACTION_VIEW);
            download.setData(Uri.parse("https://www.learninghub.example/p/current-affairs.html"));
            startActivity(download);
            Toast.makeText(getApplicationContext(), "Download PDF", Toast.LENGTH_SHORT).show();

        } else if (item.getItemId() == R.id.about) {

            Intent about = new Intent();
            // Named by class, so the About_us screen opens inside this app.
            about.setClass(getApplicationContext(), About_us.class);
            startActivity(about);

        } else if (item.getItemId() == R.id.contact) {

            Intent contact = new Intent(Intent.ACTION_VIEW);
            // The mailto URI opens an email app with the address prefilled.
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
