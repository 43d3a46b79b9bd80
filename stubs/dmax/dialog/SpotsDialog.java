package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stand-in for the loading-dialog library: its builder gives an AlertDialog that shows a spinning
 * progress indicator, with the context, theme and cancelable flag it was given.
 */
public class SpotsDialog {
    public static class Builder {
        private Context context;
        private int theme;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * This stub shows a plain ProgressBar, unlike the library, whose dialog draws its animated
         * spots.
         */
        public AlertDialog build() {
            return new AlertDialog.Builder(context, theme)
                    .setView(new ProgressBar(context))
                    .setCancelable(cancelable)
                    .create();
        }
    }
}
