package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * Quiz_Hindi's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class QuizHindiErrorDialog extends WebViewClient {
    public final Quiz_Hindi owner;

    public QuizHindiErrorDialog(Quiz_Hindi owner) {
        this.owner = owner;
    }
}
