package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Quiz_English;

/**
 * Stateless, so the single shared instance below serves every view it is attached to.
 */
public final class QuizEnglishLongClickListener implements View.OnLongClickListener
{
    public static final QuizEnglishLongClickListener instance;

    static {
        instance = new QuizEnglishLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        // the static value is read but not used
        final int placeholder = Quiz_English.placeholder;
        // Returning true consumes the long press, so no default long-press handling follows.
        return true;
    }
}
