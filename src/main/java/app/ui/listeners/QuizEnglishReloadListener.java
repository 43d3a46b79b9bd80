/*
 * Dialog button handler that reloads the WebView of the Quiz_English activity, which it reaches as
 * owner of the given QuizEnglishErrorDialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarenor.currentaffairs.QuizEnglishErrorDialog;

public final class QuizEnglishReloadListener implements DialogInterface.OnClickListener
{
    public final QuizEnglishErrorDialog activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.owner.webView.reload();
    }

    public QuizEnglishReloadListener(final QuizEnglishErrorDialog activity) {
        this.activity = activity;
    }
}
