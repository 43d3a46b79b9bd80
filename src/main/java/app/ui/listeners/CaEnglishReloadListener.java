/*
 * Dialog button handler that reloads the WebView of the CA_English activity, which it reaches as
 * owner of the given CaEnglishErrorDialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarenor.currentaffairs.CaEnglishErrorDialog;

public final class CaEnglishReloadListener implements DialogInterface.OnClickListener
{
    public final CaEnglishErrorDialog activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.owner.webView.reload();
    }

    public CaEnglishReloadListener(final CaEnglishErrorDialog activity) {
        this.activity = activity;
    }
}
