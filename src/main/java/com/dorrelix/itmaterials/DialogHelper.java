/*
 * Builds and immediately shows a two-button alert dialog from the AppCompat support library, with
 * a title, a message, and separately labelled confirm and cancel buttons that each get their own
 * click listener.
 */
package com.dorrelix.itmaterials;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 弹框集合
 */
public class DialogHelper {
    public static final void showTextDialog(Context context, String title, String content, String comfirmText, DialogInterface.OnClickListener comfirmListener, String cancleText, DialogInterface.OnClickListener cancleListener) {
        // The built dialog is not returned; listeners reach it through the DialogInterface passed
        // as their first argument.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(comfirmText, comfirmListener)
                .setNegativeButton(cancleText, cancleListener)
                .show();

    }
}
