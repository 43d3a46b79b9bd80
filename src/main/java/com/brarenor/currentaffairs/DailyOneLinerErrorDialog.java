/*
 * A WebViewClient base that stores its Daily_One_Liner screen once at construction, so subclasses
 * and the listeners they create can reach it.
 */
package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * Daily_One_Liner's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class DailyOneLinerErrorDialog extends WebViewClient {
    public final Daily_One_Liner owner;

    public DailyOneLinerErrorDialog(Daily_One_Liner owner) {
        this.owner = owner;
    }
}
