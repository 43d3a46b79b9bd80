/*
 * Click handler that ends the Quiz_Hindi activity it was given by calling finish on it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Quiz_Hindi;

public final class QuizHindiBackListener implements View.OnClickListener
{
    public final Quiz_Hindi activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public QuizHindiBackListener(final Quiz_Hindi activity) {
        this.activity = activity;
    }
}
