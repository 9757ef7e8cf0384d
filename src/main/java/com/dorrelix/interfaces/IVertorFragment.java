package com.dorrelix.interfaces;

import com.dorrelix.fragment.AppFragment;

/**
 * 管理Fragment横向添加与去除的接口
 */
public interface IVertorFragment {

    /**
     * 添加新的Fragment
     */
    void addFragment(AppFragment fragment);

    /**
     * 按照指定position获取到Fragment
     */
    AppFragment getFragment(int position);

    /**
     * 从管理器中移除指定Fragment
     */
    void removeFragment(AppFragment fragment);

}
