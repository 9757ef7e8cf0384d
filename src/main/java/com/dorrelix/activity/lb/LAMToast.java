/*
 * Adds a one-call toast helper that passes this activity as the context.
 */
package com.dorrelix.activity.lb;

import com.dorrelix.itmaterials.ToastHelper;

/**
 * <ul>
 * <li>吐丝类 </li>
 * </ul>
 */

public class LAMToast extends LALInject {

    public void toast(String text) {
        ToastHelper.toast(this, text);
    }


}
