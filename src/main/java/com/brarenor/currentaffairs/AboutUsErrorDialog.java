/*
 * A WebViewClient base that keeps a final reference to its About_us screen, set once at
 * construction, so clients built on it can reach that screen.
 */
package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * About_us's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class AboutUsErrorDialog extends WebViewClient {
    public final About_us owner;

    public AboutUsErrorDialog(About_us owner) {
        this.owner = owner;
    }
}
