/*
 * Shows a short-duration toast with the given text in the given context.
 */
package com.dorrelix.itmaterials;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast集合
 */
public class ToastHelper {

    public static final void toast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

}
