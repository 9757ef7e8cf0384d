/*
 * Starts an activity by class through IntentHelper using this fragment's context, which
 * getContext() returns only while the fragment is attached.
 */
package com.dorrelix.fragment;

import com.dorrelix.itmaterials.IntentHelper;

/**
 * <ul>
 *     <li>1.跳转系统 activity 方法</li>
 * </ul>
 */

abstract public class L11Intent extends L10Animation {

    /**
     * 直接打开activity
     */
    public void startActivity(Class activity){
        IntentHelper.startActivity(getContext(), activity);
    }

    /**
     * 打开activity后直接finish()
     */
    public void startActivityThenFinish(Class activity){
        IntentHelper.startActivityThenFinish(getContext(), activity);
    }


}
