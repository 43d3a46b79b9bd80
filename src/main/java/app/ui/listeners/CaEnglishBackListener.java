/*
 * Click handler that ends the CA_English activity it was given by calling finish on it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.CA_English;

public final class CaEnglishBackListener implements View.OnClickListener
{
    public final CA_English activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public CaEnglishBackListener(final CA_English activity) {
        this.activity = activity;
    }
}
