/*
 * Click handler that ends the Quiz_English activity it was given by calling finish on it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Quiz_English;

public final class QuizEnglishBackListener implements View.OnClickListener
{
    public final Quiz_English activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public QuizEnglishBackListener(final Quiz_English activity) {
        this.activity = activity;
    }
}
