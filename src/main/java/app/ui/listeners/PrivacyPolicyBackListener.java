/*
 * Click handler that ends the Privacy_Policy activity it was constructed with by calling finish on
 * it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Privacy_Policy;

public final class PrivacyPolicyBackListener implements View.OnClickListener
{
    public final Privacy_Policy activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public PrivacyPolicyBackListener(final Privacy_Policy activity) {
        this.activity = activity;
    }
}
