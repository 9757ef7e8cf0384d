/*
 * Checks whether a string is null or empty and reports the outcome with an optional toast.
 */
package com.dorrelix.itmaterials;

import android.content.Context;

public class AssertHelper {
    /**
     * 检测字串是否为空，为空时返回true
     */
    public static final boolean assertTextEmpty(Context context, String inputText, String successText, String failureText) {
        boolean assertResult = false;
        if (inputText == null || inputText.isEmpty()) {
            assertResult = true;
            // A toast appears only when the matching message is non-null and non-empty, so passing
            // null or an empty message for either case silences it without changing the returned
            // result.
            if (failureText != null && !failureText.isEmpty()) {
                ToastHelper.toast(context, failureText);
            }
        } else {
            if (successText != null && !successText.isEmpty()) {
                ToastHelper.toast(context, successText);
            }
        }
        return assertResult;
    }
}
