/*
 * Click handler that closes the About_us activity it was built with by calling finish on it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.About_us;

public final class AboutUsBackListener implements View.OnClickListener
{
    public final About_us activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public AboutUsBackListener(final About_us activity) {
        this.activity = activity;
    }
}
