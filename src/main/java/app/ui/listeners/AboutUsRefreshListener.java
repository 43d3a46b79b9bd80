/*
 * Pull-to-refresh handler for About_us that loads the WebView's current URL again.
 */
package app.ui.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarenor.currentaffairs.About_us;

public final class AboutUsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final About_us activity;

    @Override
    public final void onRefresh() {
        final WebView v = this.activity.webView;
        // The URL is read when the refresh happens, so any navigation since the page first opened
        // is kept.
        v.loadUrl(v.getUrl());
    }

    public AboutUsRefreshListener(final About_us activity) {
        this.activity = activity;
    }
}
