/*
 * Runs name-based view injection after every setContentView overload, so this activity's fields
 * are bound as soon as a layout is installed. Each overload lets the superclass install the
 * content first, then scans from the window's root view.
 */
package com.dorrelix.activity.lb;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.itmaterials.InjectHelper;

/**
 * <ul>
 * <li>view注入</li>
 * </ul>
 */

public class LALInject extends LAKKeyPressAction{

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Injection has to follow super.setContentView, because before it the views being looked
        // up are not yet in the window.
        viewInject();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInject();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInject();
    }

    public void viewInject(){
        InjectHelper.injectViewByName(this,getWindow().getDecorView().getRootView());
    }


}
