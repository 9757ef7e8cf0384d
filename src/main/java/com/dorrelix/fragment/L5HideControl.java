package com.dorrelix.fragment;

import com.dorrelix.interfaces.IFragmentHide;

/**
 * <ul>
 *     <li>1.对低级Activity 对自身进行隐藏/显示</li>
 *     <li>2.对同级Fragment 进行隐藏/显示</li>
 * </ul>
 */

abstract public class L5HideControl extends L4Stack implements IFragmentHide {


    /**
     * 显示指定tag的Fragment 隐藏其余全部Fragment
     * @param tag Fragment Tag
     */
    @Override
    public void showFragmentOnly(String tag) {
        mActivity.showFragmentOnly(tag);
    }

    /**
     * 显示一个容器下全部的Fragment
     * @param wrap Container Id
     */
    @Override
    public void showAllFragment(int wrap) {
        mActivity.showAllFragment(wrap);
    }

    /**
     * 隐藏一个容器下全部Fragment
     * @param wrap Container Id
     */
    @Override
    public void hideAllFragment(int wrap) {
        mActivity.hideAllFragment(wrap);
    }

    /**
     * 显示Fragment
     * @param tag Fragment Tag
     */
    @Override
    public void showFragment(String tag) {
        mActivity.showFragment(tag);
    }

    /**
     * 隐藏Fragment
     * @param tag Fragment Tag
     */
    @Override
    public void hideFragment(String tag) {
        mActivity.hideFragment(tag);
    }
}
