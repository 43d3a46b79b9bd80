package app.ui.listeners;

import android.content.DialogInterface;

import com.brarenor.currentaffairs.CaEnglishErrorDialog;

/**
 * Stateless dialog handler with no action, so the button just dismisses the dialog. One instance
 * is shared.
 */
public final class CaEnglishNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final CaEnglishNoOpClickListener instance;

    static {
        instance = new CaEnglishNoOpClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // the static value is read but not used
        final int placeholder = CaEnglishErrorDialog.placeholder;
    }
}
