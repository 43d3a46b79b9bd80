/*
 * Task that, when run, sets backPressState to 1.0 on the activity held as owner by the given
 * MainActivityDelayedShow.
 */
package app.ui.listeners;

import com.brarenor.currentaffairs.MainActivityDelayedShow;

public final class MainActivityShowRunnable implements Runnable
{
    public final MainActivityDelayedShow activity;

    @Override
    public final void run() {
        this.activity.owner.backPressState = 1.0;
    }

    public MainActivityShowRunnable(final MainActivityDelayedShow activity) {
        this.activity = activity;
    }
}
