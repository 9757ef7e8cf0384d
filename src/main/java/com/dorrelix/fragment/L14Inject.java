/*
 * Inflates a layout with the fragment's context and can bind its views to fields of this fragment
 * by name through InjectHelper. It also gives the four stack callbacks empty bodies, so subclasses
 * need not implement them.
 */
package com.dorrelix.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.itmaterials.InjectHelper;

/**
 * <ul>
 * <li>1.view 注入</li>
 * </ul>
 */

public class L14Inject extends L13PressAction {

    public View layoutInflateAndInject(int layoutId, @Nullable ViewGroup root, boolean attachToRoot,boolean viewInject){
        View view = LayoutInflater.from(getContext()).inflate(layoutId, root, attachToRoot);
        // With attachToRoot true and a non-null root, inflate returns the root, so injection then
        // scans the whole root rather than just the new layout.
        if (viewInject) {
            injectViewByName(view);
        }
        return view;
    }


    public void injectViewByName(View view) {
        InjectHelper.injectViewByName(this,view);
    }


    @Override
    public void onRecoverDisplay() {

    }

    @Override
    public void onBeCovered(AppFragment above) {

    }

    @Override
    public void onAboveFragmentRemove(AppFragment above) {

    }

    @Override
    public void onNetherFragmentRemove(AppFragment nether) {

    }


}
