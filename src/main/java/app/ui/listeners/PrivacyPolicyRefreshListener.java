/*
 * Pull-to-refresh handler for Privacy_Policy that loads the WebView's current URL again.
 */
package app.ui.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarenor.currentaffairs.Privacy_Policy;

public final class PrivacyPolicyRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final Privacy_Policy activity;

    @Override
    public final void onRefresh() {
        final WebView v = this.activity.webView;
        // getUrl is read at refresh time, not at construction, so the page the user has navigated
        // to is the one that reloads.
        v.loadUrl(v.getUrl());
    }

    public PrivacyPolicyRefreshListener(final Privacy_Policy activity) {
        this.activity = activity;
    }
}
