/*
 * A WebViewClient base holding its CA_English screen in a final field set at construction, for
 * subclasses and their listeners to reach.
 */
package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * CA_English's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class CaEnglishErrorDialog extends WebViewClient {
    public final CA_English owner;

    public CaEnglishErrorDialog(CA_English owner) {
        this.owner = owner;
    }
}
