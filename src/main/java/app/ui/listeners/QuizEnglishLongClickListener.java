/*
 * Consumes every long press by returning true, so the view's default long-press action never runs.
 */
package app.ui.listeners;

import android.view.View;

public final class QuizEnglishLongClickListener implements View.OnLongClickListener
{
    public static final QuizEnglishLongClickListener instance;

    static {
        instance = new QuizEnglishLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
