/*
 * Dialog button handler that reloads the WebView of the Quiz_Hindi activity, which it reaches as
 * owner of the given QuizHindiErrorDialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarenor.currentaffairs.QuizHindiErrorDialog;

public final class QuizHindiReloadListener implements DialogInterface.OnClickListener
{
    public final QuizHindiErrorDialog activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.owner.webView.reload();
    }

    public QuizHindiReloadListener(final QuizHindiErrorDialog activity) {
        this.activity = activity;
    }
}
