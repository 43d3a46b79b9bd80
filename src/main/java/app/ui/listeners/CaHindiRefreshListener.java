/*
 * Pull-to-refresh handler for CA_Hindi that loads the WebView's current URL again.
 */
package app.ui.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarenor.currentaffairs.CA_Hindi;

public final class CaHindiRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final CA_Hindi activity;

    @Override
    public final void onRefresh() {
        final WebView webView = this.activity.webView;
        // getUrl is read at refresh time, so the page the user has navigated to is the one that
        // reloads.
        webView.loadUrl(webView.getUrl());
    }

    public CaHindiRefreshListener(final CA_Hindi activity) {
        this.activity = activity;
    }
}
