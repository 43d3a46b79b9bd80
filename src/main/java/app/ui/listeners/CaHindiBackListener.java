/*
 * Click handler that ends the CA_Hindi activity it was given by calling finish on it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.CA_Hindi;

public final class CaHindiBackListener implements View.OnClickListener
{
    public final CA_Hindi activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public CaHindiBackListener(final CA_Hindi activity) {
        this.activity = activity;
    }
}
