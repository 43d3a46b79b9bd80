/*
 * A WebViewClient base that keeps its Privacy_Policy screen in a final field set at construction,
 * so the subclasses and listeners built on it can reach that screen.
 */
package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * Privacy_Policy's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class PrivacyPolicyErrorDialog extends WebViewClient {
    public final Privacy_Policy owner;

    public PrivacyPolicyErrorDialog(Privacy_Policy owner) {
        this.owner = owner;
    }
}
