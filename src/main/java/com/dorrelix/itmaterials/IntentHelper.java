/*
 * Starts another activity by class through an explicit Intent, optionally finishing the current
 * one.
 */
package com.dorrelix.itmaterials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity跳转类集合
 */
public class IntentHelper {

    /**
     * 开启指定的Activity
     */
    public static final void startActivity(Context context, Class nextActivityClz) {
        Intent intent = new Intent(context, nextActivityClz);
        context.startActivity(intent);
    }

    /**
     * 开启指定的Activity，然后关闭当前Activity
     */
    public static final void startActivityThenFinish(Context context, Class nextActivityClz) {
        // The context must be an Activity here, because it is cast to Activity so that finish()
        // can be called after the new activity starts; any other Context type throws
        // ClassCastException.
        Intent intent = new Intent(context, nextActivityClz);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

}
