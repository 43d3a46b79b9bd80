package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Quiz_Hindi;

/**
 * Stateless, so one shared instance serves every view it is attached to.
 */
public final class QuizHindiLongClickListener implements View.OnLongClickListener
{
    public static final QuizHindiLongClickListener instance;

    static {
        instance = new QuizHindiLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        // the static value is read but not used
        final int placeholder = Quiz_Hindi.placeholder;
        // Returning true consumes the long press, so no default long-press handling follows.
        return true;
    }
}
