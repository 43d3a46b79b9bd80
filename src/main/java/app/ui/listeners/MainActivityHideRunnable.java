/*
 * Task that, when run, sets backPressState to 0.0 on the activity held as owner by the given
 * MainActivityDelayedHide.
 */
package app.ui.listeners;

import com.brarenor.currentaffairs.MainActivityDelayedHide;

public final class MainActivityHideRunnable implements Runnable
{
    public final MainActivityDelayedHide activity;

    @Override
    public final void run() {
        this.activity.owner.backPressState = 0.0;
    }

    public MainActivityHideRunnable(final MainActivityDelayedHide activity) {
        this.activity = activity;
    }
}
