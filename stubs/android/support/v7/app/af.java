// Stands in for the support library's AlertDialog builder: gathers a dialog's parts and shows them as an android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class af {
    final Context context;
    final int theme;
    CharSequence title;
    CharSequence message;
    boolean cancelable = true;
    CharSequence positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence negativeText;
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnCancelListener cancelListener;
    View view;
    private CharSequence[] items;
    private int checkedItem = -1;
    private boolean singleChoice;
    private DialogInterface.OnClickListener itemListener;

    public af(Context context) {
        this(context, 0);
    }

    public af(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** Title. */
    public af a(int titleId) {
        return a(context.getText(titleId));
    }

    public af a(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Message. */
    public af b(int messageId) {
        return b(context.getText(messageId));
    }

    public af b(CharSequence message) {
        this.message = message;
        return this;
    }

    public af a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Positive button. */
    public af a(int textId, DialogInterface.OnClickListener listener) {
        return a(context.getText(textId), listener);
    }

    public af a(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    /** Negative button. */
    public af b(int textId, DialogInterface.OnClickListener listener) {
        return b(context.getText(textId), listener);
    }

    public af b(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    /** A list of items; a click on one calls the listener and closes the dialog. */
    public af a(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        itemListener = listener;
        return this;
    }

    /** The items of an array resource. */
    public af d(int itemsId, DialogInterface.OnClickListener listener) {
        return a(context.getResources().getTextArray(itemsId), listener);
    }

    /** A single-choice list with this item checked. */
    public af a(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        a(items, listener);
        this.checkedItem = checkedItem;
        singleChoice = true;
        return this;
    }

    public af a(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    /** Builds and shows the dialog. */
    public android.app.AlertDialog c() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setOnCancelListener(cancelListener)
                .setView(view);
        if (singleChoice) {
            builder.setSingleChoiceItems(items, checkedItem, itemListener);
        } else if (items != null) {
            builder.setItems(items, itemListener);
        }
        return builder.show();
    }
}
