/*
 * Declares stack-style fragment management: fragments are pushed one at a time, popped n at a time
 * or all at once, and inspected by container id without being removed.
 */
package com.dorrelix.interfaces;

import com.dorrelix.fragment.AppFragment;

/**
 * 管理Fragment入栈出栈
 */
public interface IStackFragment {

    void pushFragment(AppFragment fragment);

    /**
     * 以栈的方式弹出n个Fragment
     */
    void popFragment(int n);

    /**
     * 清空整个Fragment栈
     */
    void popAllFragment();

    /**
     * 查看栈顶Fragment
     */
    AppFragment peekFragmentTop(int containerId);

    /**
     * 查看指定位置的Fragment
     */
    AppFragment peekFragmentAt(int position, int containerId);

    AppFragment[] peekAllFragment(int containerId);
}
