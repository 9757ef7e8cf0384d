package com.dorrelix.fragment;

import android.app.Activity;
import android.os.Message;

import com.dorrelix.activity.AppActivity;
import com.dorrelix.activity.la.LAABase;

import java.util.ArrayList;

/**
 * <ul>
 *     <li>1.跨Fragment通信</li>
 *     <li>2.fragment+Activity通信</li>
 * </ul>
 */

abstract public class L2Message extends L1Base {

    public void onReceiveFragmentMessage(Message msg, AppFragment target) {

    }

    public void onReceiveActivityMessage(Message msg, AppActivity target) {

    }

    /**
     * send message to fragment by fragment tag only in AppActivity
     *
     * @param fragmentTag {@link AppFragment} tag
     * @param msg         object
     */
    public void sendMessageToFragment(String fragmentTag, Message msg) {
        ArrayList<AppFragment> temp = mActivity.findFragments(fragmentTag);
        //send the fragments similar tag
        for (AppFragment fragment : temp) {
            fragment.onReceiveFragmentMessage(msg,(AppFragment) this);
        }
    }

    /**
     * send message to activity by activity tag only in AppActivity
     *
     * @param activityTag {@link Activity} tag
     * @param msg         object
     */
    public void sendMessageToActivity(String activityTag, Message msg) {
        ArrayList<Activity> temp = LAABase.findActivitiesByTag(activityTag);
        //send the activities similar tag
        for (Activity activity : temp) {
            AppActivity appActivity = (AppActivity) activity;
            appActivity.onReceiveFragmentMessage(msg,(AppFragment) this);
        }
    }



}
