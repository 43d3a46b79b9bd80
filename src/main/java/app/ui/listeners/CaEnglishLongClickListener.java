package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.CA_English;

/**
 * Stateless, so one shared instance serves every view it is attached to.
 */
public final class CaEnglishLongClickListener implements View.OnLongClickListener
{
    public static final CaEnglishLongClickListener instance;

    static {
        instance = new CaEnglishLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        // the static value is read but not used
        final int placeholder = CA_English.placeholder;
        // Returning true consumes the long press, so no default long-press handling follows.
        return true;
    }
}
