/*
 * Pull-to-refresh handler for Quiz_Hindi that loads the WebView's current URL again.
 */
package app.ui.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarenor.currentaffairs.Quiz_Hindi;

public final class QuizHindiRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final Quiz_Hindi activity;

    @Override
    public final void onRefresh() {
        final WebView w = this.activity.webView;
        // getUrl is read at refresh time, so the page the user has navigated to is the one that
        // reloads.
        w.loadUrl(w.getUrl());
    }

    public QuizHindiRefreshListener(final Quiz_Hindi activity) {
        this.activity = activity;
    }
}
