// Stand-in for the spots progress dialog, which no registry serves in this form: an AlertDialog
// that shows a spinning progress bar.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog {
    public static class Builder {
        private Context context;
        private int theme;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog.Builder(context, theme).create();
            dialog.setView(new ProgressBar(context));
            return dialog;
        }
    }
}
