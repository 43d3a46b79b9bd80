/*
 * Consumes every long press by returning true, so the view's default long-press action never runs.
 */
package app.ui.listeners;

import android.view.View;

public final class CaHindiLongClickListener implements View.OnLongClickListener
{
    public static final CaHindiLongClickListener instance;

    static {
        instance = new CaHindiLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
