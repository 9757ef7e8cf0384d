package com.dorrelix.fragment;

import com.dorrelix.interfaces.IStackFragment;

/**
 * <pre>
 *     1.对低级Activity 进行出栈/入栈
 * </pre>
 */


abstract public class L4Stack extends L3Vertor implements IStackFragment {


    @Override
    public void pushFragment(AppFragment fragment) {
        mActivity.pushFragment(fragment);
    }

    @Override
    public void popFragment(int n) {
        mActivity.popFragment(n);
    }

    @Override
    public void popAllFragment() {
        mActivity.popAllFragment();
    }


    /**
     * 查看栈顶Fragment
     * @param wrap containerId
     * @return null - Fragment
     */
    @Override
    public AppFragment peekFragmentTop(int wrap) {
        return mActivity.peekFragmentTop(wrap);
    }

    /**
     * 查看栈中position为多少的Fragment
     * @param position 映射位置
     * @param wrap containerId
     * @return null - Fragment
     */
    @Override
    public AppFragment peekFragmentAt(int position, int wrap) {
        return mActivity.peekFragmentAt(position,wrap);
    }

    /**
     * 查看栈中的全部Fragment
     * @param wrap containerId
     * @return Fragment[]
     */
    @Override
    public AppFragment[] peekAllFragment(int wrap) {
        return mActivity.peekAllFragment(wrap);
    }




}
