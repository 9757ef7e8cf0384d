/*
 * Gives the activity a hook for messages from fragments and ways to list its fragments.
 * getAllFragments filters the support fragment manager's list down to AppFragment, and
 * findFragmentsIn and findFragments narrow such a list by container id or by tag. The show/hide
 * and stack layers build on these lookups.
 */
package com.dorrelix.activity.la;

import android.os.Message;
import android.support.v4.app.Fragment;

import com.dorrelix.fragment.AppFragment;

import java.util.ArrayList;

/**
 * <ul>
 *     <li>1.接收Fragment发来的消息</li>
 *     <li>2.按tag查找Fragment</li>
 * </ul>
 */

public class LABMessage extends LAABase {

    /**
     * Does nothing here; subclasses override it to receive a message that a fragment sends to this
     * activity.
     */
    public void onReceiveFragmentMessage(Message msg, AppFragment target) {

    }

    /**
     * @return 已添加的全部AppFragment
     */
    public ArrayList<AppFragment> getAllFragments() {
        ArrayList<AppFragment> list = new ArrayList<>();
        // Fragments that are not AppFragment are skipped, so the result can be shorter than the
        // manager's list.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppFragment) {
                list.add((AppFragment) fragment);
            }
        }
        return list;
    }

    /**
     * @return fragments placed in the container {@link AppFragment#getLayoutId()}
     */
    protected static ArrayList<AppFragment> findFragmentsIn(ArrayList<AppFragment> fragments, int containerId) {
        ArrayList<AppFragment> list = new ArrayList<>();
        for (AppFragment fragment : fragments) {
            if (fragment.getLayoutId() == containerId) {
                list.add(fragment);
            }
        }
        return list;
    }

    /**
     * @param tag {@link AppFragment#getFragmentTag()}
     * @return fragments matched tag
     */
    public ArrayList<AppFragment> findFragments(String tag) {
        ArrayList<AppFragment> list = new ArrayList<>();
        for (AppFragment fragment : getAllFragments()) {
            // Every fragment with the tag is returned, in the manager's order, so several
            // fragments sharing one tag all appear.
            if (fragment.getFragmentTag().equals(tag)) {
                list.add(fragment);
            }
        }
        return list;
    }

}
