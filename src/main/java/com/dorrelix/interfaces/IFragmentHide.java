/*
 * Declares how fragments are shown or hidden by tag, or all at once within a given container view.
 */
package com.dorrelix.interfaces;

/**
 * 控制Fragment显示与隐藏的接口
 */
public interface IFragmentHide {

    /**
     * 显示指定tag的Fragment,其余隐藏
     */
    void showFragmentOnly(String tag);

    void showFragment(String tag);

    void hideFragment(String tag);

    void showAllFragment(int containerViewId);

    void hideAllFragment(int containerViewId);

}
