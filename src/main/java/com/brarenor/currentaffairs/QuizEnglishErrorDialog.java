package com.brarenor.currentaffairs;

import android.webkit.WebViewClient;

/**
 * Quiz_English's WebViewClient, holding its screen; its load-error dialog's reload button reaches the
 * screen's WebView through owner.
 */
public class QuizEnglishErrorDialog extends WebViewClient {
    public final Quiz_English owner;

    public QuizEnglishErrorDialog(Quiz_English owner) {
        this.owner = owner;
    }
}
