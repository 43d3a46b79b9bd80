/*
 * Pull-to-refresh handler for Daily_One_Liner that loads the WebView's current URL again.
 */
package app.ui.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarenor.currentaffairs.Daily_One_Liner;

public final class DailyOneLinerRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final Daily_One_Liner activity;

    @Override
    public final void onRefresh() {
        final WebView webView = this.activity.webView;
        // getUrl is read at refresh time, not when the listener is built, so the page the user has
        // navigated to is the one that reloads.
        webView.loadUrl(webView.getUrl());
    }

    public DailyOneLinerRefreshListener(final Daily_One_Liner activity) {
        this.activity = activity;
    }
}
