// Stands in for the support library's AlertDialog: an android.app.AlertDialog made by its Builder.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends af {

        public Builder(Context context, int theme) {
            super(context, theme);
        }

        /** The dialog's content view. */
        public Builder b(View view) {
            this.view = view;
            return this;
        }

        /** Builds the dialog without showing it. */
        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setView(view);
            return dialog;
        }
    }
}
