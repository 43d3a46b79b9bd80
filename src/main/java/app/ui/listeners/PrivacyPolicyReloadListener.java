/*
 * Dialog button handler that reloads the WebView of the Privacy_Policy activity, which it reaches
 * as owner of the given PrivacyPolicyErrorDialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarenor.currentaffairs.PrivacyPolicyErrorDialog;

public final class PrivacyPolicyReloadListener implements DialogInterface.OnClickListener
{
    public final PrivacyPolicyErrorDialog activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.owner.webView.reload();
    }

    public PrivacyPolicyReloadListener(final PrivacyPolicyErrorDialog activity) {
        this.activity = activity;
    }
}
