/*
 * Dialog button handler that deliberately ignores the click. It is stateless, so one static
 * instance is shared by all callers.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DailyOneLinerNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final DailyOneLinerNoOpClickListener instance;

    static {
        instance = new DailyOneLinerNoOpClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
