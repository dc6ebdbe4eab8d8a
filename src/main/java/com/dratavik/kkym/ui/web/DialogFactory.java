/*
 * Static helpers that build preconfigured AlertDialog.Builder instances, plus a ProgressDialog,
 * with fixed Chinese button labels. Callers still call show() or create() on the returned builder.
 * Overloads without a title pass an empty string, which the title checks treat as no title.
 */
package com.dratavik.kkym.ui.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

public class DialogFactory {

    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * The message is set only when non-empty; a null or empty message leaves the progress dialog
     * without text.
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);

        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }

        return progressDialog;
    }

    /**
     * Single positive button. A null listener, as passed by createMessageDialog, gives a button
     * that only closes the dialog.
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context);

        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);

        return builder;
    }

    public static AlertDialog.Builder createMessageDialog(Context context, String message) {
        return createConfirmDialog(context, message, null);
    }

    /**
     * Renders message through Html.fromHtml, so tags such as <b> are styled rather than shown; the
     * cancel button has no listener.
     */
    public static AlertDialog.Builder createHtmlConfirmDialog(Context context,
                                                       String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context);

        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);

        return builder;
    }

    /**
     * The two listeners are independent; pass null for a button that should only dismiss.
     */
    public static AlertDialog.Builder createConfirmCancelDialog(
            Context context, String message, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = createBuilder(context);

        builder.setMessage(message);
        builder.setPositiveButton("确定", positiveListener);
        builder.setNegativeButton("取消", negativeListener);

        return builder;
    }

    /**
     * An item click calls clickListener with the item's index as which. The cancel button sits in
     * the positive slot.
     */
    public static AlertDialog.Builder createListDialog(Context context, String title,
                                                String[] items, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = createBuilder(context);

        builder.setItems(items, clickListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton("取消", null);

        return builder;
    }

    public static AlertDialog.Builder createListDialog(Context context,
                                                String[] items, DialogInterface.OnClickListener clickListener) {

        return createListDialog(context, "", items, clickListener);
    }

    /**
     * selectedIndex marks the initially checked item, and -1 checks none. Choosing an item calls
     * clickListener without closing the dialog; the negative button cancels.
     */
    public static AlertDialog.Builder createSingleChoiceDialog(Context context, String title,
                                                        String[] items, int selectedIndex, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = createBuilder(context);

        builder.setSingleChoiceItems(items, selectedIndex, clickListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setNegativeButton("取消", null);

        return builder;
    }

    public static AlertDialog.Builder createSingleChoiceDialog(Context context, String[] items,
                                                        int selectedIndex, DialogInterface.OnClickListener clickListener) {
        return createSingleChoiceDialog(context, "", items, selectedIndex, clickListener);
    }
}
