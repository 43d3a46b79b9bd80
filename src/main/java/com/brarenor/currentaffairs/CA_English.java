/*
 * Shows a fixed site page in a WebView, with a banner ad, pull-to-refresh, a top progress bar, a
 * blocking spinner for the first load, and a toolbar menu of outbound actions. onCreate
 * initialises the ads SDK and wires up the views; onPostCreate, which Android runs after onCreate,
 * then loads an ad into the view that onCreate found. An anonymous WebViewClient shows and hides
 * the loading indicators, sends URLs outside the site to an external app, and covers the page with
 * a reload dialog on main-frame errors. The window is marked secure and long presses on the
 * WebView are intercepted.
 */
package com.brarenor.currentaffairs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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

import app.ui.listeners.CaEnglishBackListener;
import app.ui.listeners.CaEnglishLongClickListener;
import app.ui.listeners.CaEnglishNoOpClickListener;
import app.ui.listeners.CaEnglishRefreshListener;
import app.ui.listeners.CaEnglishReloadListener;

public class CA_English extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    public String shareText = "Best App for Daily Current Affairs, One Liner Current Affairs and Current Affairs Quiz. Click Here to Download - https://play.google.com/store/apps/details?id=com.brarenor.currentaffairs";
    public MaterialToolbar toolbar;
    public AdView adView;
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearProgressIndicator progressIndicator;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Relies on adView having been set in onCreate, which runs before this callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca_english);
        // Starts the Mobile Ads SDK before onPostCreate requests the first ad.
        MobileAds.initialize(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new CaEnglishBackListener(this));
        toolbar.setOnMenuItemClickListener(this);

        progressIndicator = findViewById(R.id.progress);
        adView = findViewById(R.id.adview1);
        webView = findViewById(R.id.webview1);
        swipeRefreshLayout = findViewById(R.id.swipe1);
        swipeRefreshLayout.setOnRefreshListener(new CaEnglishRefreshListener(this));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0, 68, 255));

        // Cannot be cancelled and is dismissed by the first onPageFinished; later loads show only
        // the progress bar.
        AlertDialog progressDialog = new SpotsDialog.Builder()
                .setContext(CA_English.this)
                .setTheme(R.style.CustomProgress)
                .setCancelable(false)
                .build();
        progressDialog.show();

        // FLAG_SECURE: blocks screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // A shared listener receives long presses, and long-click and haptic feedback are both
        // switched off on the WebView.
        webView.setOnLongClickListener(CaEnglishLongClickListener.instance);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Pinch zoom stays available without the on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // With the wide viewport, the page is laid out at full width and zoomed out to fit the
        // screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        webView.loadUrl("https://news-site.example/p/current-affairs-english.html");
        webView.setWebViewClient(new CaEnglishErrorDialog(this) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar appears at every page start, unlike the spinner dialog, which
                // covers only the first load.
                progressIndicator.setVisibility(View.VISIBLE);
                // Undoes the hiding done in onReceivedError, so a reload after an error shows the
                // page again.
                if (webView.getVisibility() == View.INVISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }
                // Pages outside the site are opened in an external app
                if (!webView.getUrl().contains("https://news-site.example/")) {
                    Intent i = new Intent();
                    i.setData(Uri.parse(webView.getUrl()));
                    i.setAction(Intent.ACTION_VIEW);
                    startActivity(i);
                    webView.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar and stops the refresh animation whether the load came from a
                // swipe, a reload or a link.
                progressIndicator.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setRefreshing(false);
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
                // Hides the WebView so the failed page does not show behind the dialog.
                webView.setVisibility(View.INVISIBLE);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(CA_English.this, R.style.ThemeOverlay_MaterialComponents_Light);
                builder.setTitle("Page not loaded");
                builder.setMessage("Please check your internet connection. And then refresh or reload this page.");

                // Here, this is the anonymous WebViewClient, not the activity; CANCEL uses one
                // shared listener instance.
                builder.setPositiveButton("RELOAD", new CaEnglishReloadListener(this));
                builder.setNegativeButton("CANCEL", CaEnglishNoOpClickListener.instance);
                builder.show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i;
        Context applicationContext;
        String toastText;

        int itemId = item.getItemId();
        // Only the PDF and share items reach the toast at the end; every other handled item starts
        // its intent and returns early.
        if (itemId == R.id.pdf_download) {
            i = new Intent("android.intent.action.VIEW");
            i.setData(Uri.parse("https://www.study-portal.example/p/current-affairs.html"));
            startActivity(i);
            applicationContext = getApplicationContext();
            toastText = "Download PDF";
        } else {
            // about opens About_us through an explicit intent. contact, more_app and developer
            // build ACTION_VIEW intents for a mailto address, a store developer page and a profile
            // page. Any other id returns false and does nothing.
            if (itemId != R.id.share) {
                if (itemId == R.id.about) {
                    i = new Intent();
                    i.setClass(getApplicationContext(), About_us.class);
                } else {
                    String url;
                    if (itemId != R.id.contact) {
                        if (itemId == R.id.more_app) {
                            i = new Intent("android.intent.action.VIEW");
                            url = "https://play.google.com/store/apps/developer?id=Sample+Publisher";
                        } else if (itemId != R.id.developer) {
                            return false;
                        } else {
                            i = new Intent("android.intent.action.VIEW");
                            url = "https://www.instagram.com/sample.profile";
                        }
                    } else {
                        i = new Intent("android.intent.action.VIEW");
                        url = "mailto:contact@study-portal.example";
                    }
                    // Shared by the three ACTION_VIEW branches that set url.
                    i.setData(Uri.parse(url));
                }
                startActivity(i);
                return false;
            }
            // Sends shareText as plain text through a chooser, then falls through to the shared
            // toast.
            i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "Share using"));
            applicationContext = getApplicationContext();
            toastText = "Share this App";
        }
        Toast.makeText(applicationContext, toastText, Toast.LENGTH_SHORT).show();
        // Every path returns false, so the click is always reported as not consumed.
        return false;
    }
}
