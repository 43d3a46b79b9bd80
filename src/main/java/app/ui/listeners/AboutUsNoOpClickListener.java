/*
 * Dialog button handler that ignores the click. A single static instance can serve any dialog
 * because the handler holds no state.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class AboutUsNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final AboutUsNoOpClickListener instance;

    static {
        instance = new AboutUsNoOpClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
