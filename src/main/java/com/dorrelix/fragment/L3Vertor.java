/*
 * Lets a fragment add, fetch by position and remove fragments by forwarding each call to the host
 * AppActivity. It works only while mActivity is set, that is, while the fragment is attached to an
 * AppActivity.
 */
package com.dorrelix.fragment;

import com.dorrelix.interfaces.IVertorFragment;

/**
 * <pre>
 * 1.对低级Activity 进行添加/移除/Fragment
 * 缺点:建议为同级Fragment 如果设置放到不同容器内、、、
 * </pre>
 **/


abstract public class L3Vertor extends L2Message implements IVertorFragment {


    @Override
    public void addFragment(AppFragment fragment) {
        mActivity.addFragment(fragment);
    }

    @Override
    public AppFragment getFragment(int position) {
        return mActivity.getFragment(position);
    }


    @Override
    public void removeFragment(AppFragment fragment) {
        mActivity.removeFragment(fragment);
    }

}
