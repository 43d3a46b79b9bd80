/*
 * Dialog button handler that reloads the WebView of the Daily_One_Liner activity, which it reaches
 * as owner of the given DailyOneLinerErrorDialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarenor.currentaffairs.DailyOneLinerErrorDialog;

public final class DailyOneLinerReloadListener implements DialogInterface.OnClickListener
{
    public final DailyOneLinerErrorDialog activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.owner.webView.reload();
    }

    public DailyOneLinerReloadListener(final DailyOneLinerErrorDialog activity) {
        this.activity = activity;
    }
}
