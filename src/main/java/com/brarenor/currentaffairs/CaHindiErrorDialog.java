/*
 * A WebViewClient base holding its CA_Hindi screen in a final field fixed at construction, which
 * subclasses use to reach that screen.
 */
package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * CA_Hindi's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class CaHindiErrorDialog extends WebViewClient {
    public final CA_Hindi owner;

    public CaHindiErrorDialog(CA_Hindi owner) {
        this.owner = owner;
    }
}
