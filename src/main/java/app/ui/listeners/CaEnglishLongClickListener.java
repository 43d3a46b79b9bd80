/*
 * Consumes every long press by returning true, so the view's default long-press action never runs.
 */
package app.ui.listeners;

import android.view.View;

public final class CaEnglishLongClickListener implements View.OnLongClickListener
{
    public static final CaEnglishLongClickListener instance;

    static {
        instance = new CaEnglishLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
