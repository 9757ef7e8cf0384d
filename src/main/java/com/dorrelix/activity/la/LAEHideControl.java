/*
 * Shows and hides added AppFragments in one transaction committed with commitNow, picking them by
 * tag or by container from the lists the message layer provides.
 */
package com.dorrelix.activity.la;

import android.support.v4.app.FragmentTransaction;

import com.dorrelix.fragment.AppFragment;
import com.dorrelix.interfaces.IFragmentHide;

import java.util.ArrayList;

/**
 * <ul>
 *     <li>1.按tag显示/隐藏Fragment</li>
 *     <li>2.显示/隐藏一个容器下全部Fragment</li>
 * </ul>
 */

public class LAEHideControl extends LADStack implements IFragmentHide {

    @Override
    public void showFragmentOnly(String tag) {
        ArrayList<AppFragment> others = getAllFragments();
        ArrayList<AppFragment> shown = findFragments(tag);
        // removeAll uses equals, so every fragment carrying the tag stays out of the hide list. If
        // none matches, all fragments are hidden.
        others.removeAll(shown);
        commitShowHide(shown, others);
    }

    @Override
    public void showFragment(String tag) {
        commitShowHide(findFragments(tag), new ArrayList<AppFragment>());
    }

    @Override
    public void hideFragment(String tag) {
        commitShowHide(new ArrayList<AppFragment>(), findFragments(tag));
    }

    @Override
    public void showAllFragment(int containerViewId) {
        // This covers all added AppFragments, not only the stacked or side-by-side ones.
        commitShowHide(findFragmentsIn(getAllFragments(), containerViewId), new ArrayList<AppFragment>());
    }

    @Override
    public void hideAllFragment(int containerViewId) {
        commitShowHide(new ArrayList<AppFragment>(), findFragmentsIn(getAllFragments(), containerViewId));
    }

    private void commitShowHide(ArrayList<AppFragment> show, ArrayList<AppFragment> hide) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (AppFragment fragment : show) {
            transaction.show(fragment);
        }
        for (AppFragment fragment : hide) {
            transaction.hide(fragment);
        }
        // commitNow applies the changes before returning, so isHidden reads the new state right
        // away.
        transaction.commitNow();
    }

}
