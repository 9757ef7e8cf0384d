/*
 * Keeps side-by-side fragments in a list in the order they were added. Each add or remove is
 * committed at once with commitNow, using the fragment's own container, tag and animations. The
 * stack layer reuses commitAdd.
 */
package com.dorrelix.activity.la;

import com.dorrelix.fragment.AppFragment;
import com.dorrelix.interfaces.IVertorFragment;

import java.util.ArrayList;

/**
 * <pre>
 * 1.添加/获取/移除 同级Fragment
 *   Fragment放入其{@link AppFragment#getLayoutId()}容器 使用其tag与入场/退场动画
 * </pre>
 */

public class LACVertor extends LABMessage implements IVertorFragment {

    private final ArrayList<AppFragment> mVertor = new ArrayList<>();

    @Override
    public void addFragment(AppFragment fragment) {
        mVertor.add(fragment);
        commitAdd(fragment);
    }

    /**
     * @param position 添加顺序
     */
    @Override
    public AppFragment getFragment(int position) {
        // A position outside the list throws IndexOutOfBoundsException, and positions shift down
        // after a removal.
        return mVertor.get(position);
    }

    @Override
    public void removeFragment(AppFragment fragment) {
        mVertor.remove(fragment);
        // commitNow applies the removal before returning, so callers see the fragment detached
        // right away.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(fragment.getAnimIn(), fragment.getAnimOut())
                .remove(fragment)
                .commitNow();
    }

    protected void commitAdd(AppFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(fragment.getAnimIn(), fragment.getAnimOut())
                .add(fragment.getLayoutId(), fragment, fragment.getFragmentTag())
                .commitNow();
    }

}
