/*
 * Pull-to-refresh handler for CA_English that loads the WebView's current URL again.
 */
package app.ui.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarenor.currentaffairs.CA_English;

public final class CaEnglishRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final CA_English activity;

    @Override
    public final void onRefresh() {
        final WebView w = this.activity.webView;
        // getUrl is read at refresh time, so the page the user has navigated to is the one that
        // reloads.
        w.loadUrl(w.getUrl());
    }

    public CaEnglishRefreshListener(final CA_English activity) {
        this.activity = activity;
    }
}
