package app.ui.listeners;

import android.view.View;

import com.brarenor.currentaffairs.Daily_One_Liner;

/**
 * Stateless, so one shared instance serves every view it is attached to.
 */
public final class DailyOneLinerLongClickListener implements View.OnLongClickListener
{
    public static final DailyOneLinerLongClickListener instance;

    static {
        instance = new DailyOneLinerLongClickListener();
    }

    @Override
    public final boolean onLongClick(final View view) {
        // the static value is read but not used
        final int placeholder = Daily_One_Liner.placeholder;
        // Returning true consumes the long press, so no default long-press handling follows.
        return true;
    }
}
