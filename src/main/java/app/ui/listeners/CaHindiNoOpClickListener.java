/*
 * Dialog button handler that ignores the click. It is stateless, so one static instance is shared
 * by all callers.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CaHindiNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final CaHindiNoOpClickListener instance;

    static {
        instance = new CaHindiNoOpClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
