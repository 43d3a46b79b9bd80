/*
 * Click handler that ends the Daily_One_Liner activity it was constructed with by calling finish
 * on it.
 */
package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Daily_One_Liner;

public final class DailyOneLinerBackListener implements View.OnClickListener
{
    public final Daily_One_Liner activity;

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    public DailyOneLinerBackListener(final Daily_One_Liner activity) {
        this.activity = activity;
    }
}
