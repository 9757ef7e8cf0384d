/*
 * Keeps one ordered list of pushed fragments for all containers and derives each container's stack
 * by filtering it on layout id. A push links the new fragment to the previous top through setAbove
 * and setNether, then tells that top it is covered. A removal relinks the neighbours and notifies
 * them, and it also drops the fragment from the side-by-side list.
 */
package com.dorrelix.activity.la;

import com.dorrelix.fragment.AppFragment;
import com.dorrelix.interfaces.IStackFragment;

import java.util.ArrayList;

/**
 * <pre>
 *     1.Fragment出栈/入栈 每个容器一个栈 按入栈顺序
 *     2.维护mAbove/mNether 并回调onBeCovered/onRecoverDisplay/onAboveFragmentRemove/onNetherFragmentRemove
 * </pre>
 */

public class LADStack extends LACVertor implements IStackFragment {

    private final ArrayList<AppFragment> mStack = new ArrayList<>();

    @Override
    public void pushFragment(AppFragment fragment) {
        // The top is read before adding; otherwise the peek would return the new fragment itself.
        AppFragment top = peekFragmentTop(fragment.getLayoutId());
        mStack.add(fragment);
        link(top, fragment);
        commitAdd(fragment);
        if (top != null) {
            // The covered callback runs after the commit, when the new fragment is already added.
            top.onBeCovered(fragment);
        }
    }

    /**
     * 按入栈的倒序弹出n个Fragment
     */
    @Override
    public void popFragment(int n) {
        // Stops early once the stack is empty, so an n larger than the stack just empties it. Each
        // pass removes the last fragment pushed, whatever its container.
        for (int i = 0; i < n && !mStack.isEmpty(); i++) {
            removeFragment(mStack.get(mStack.size() - 1));
        }
    }

    @Override
    public void popAllFragment() {
        popFragment(mStack.size());
    }

    /**
     * 移除Fragment 在栈中时接上其上下层并回调
     */
    @Override
    public void removeFragment(AppFragment fragment) {
        ArrayList<AppFragment> stack = getStack(fragment.getLayoutId());
        // The index is taken in the per-container stack before removal. A value of -1 means the
        // fragment was never pushed, and then only the plain removal runs.
        int index = stack.indexOf(fragment);
        mStack.remove(fragment);
        super.removeFragment(fragment);
        if (index < 0) {
            return;
        }
        // With stack [a, b, c], removing b gives nether a and above c, which are then linked to
        // each other. Removing c gives above null, so a also gets onRecoverDisplay.
        AppFragment nether = index > 0 ? stack.get(index - 1) : null;
        AppFragment above = index + 1 < stack.size() ? stack.get(index + 1) : null;
        link(nether, above);
        if (above != null) {
            above.onNetherFragmentRemove(fragment);
        }
        if (nether != null) {
            nether.onAboveFragmentRemove(fragment);
            if (above == null) {
                nether.onRecoverDisplay();
            }
        }
    }

    @Override
    public AppFragment peekFragmentTop(int containerId) {
        ArrayList<AppFragment> stack = getStack(containerId);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * @param position 0为栈底
     */
    @Override
    public AppFragment peekFragmentAt(int position, int containerId) {
        ArrayList<AppFragment> stack = getStack(containerId);
        return position < stack.size() ? stack.get(position) : null;
    }

    @Override
    public AppFragment[] peekAllFragment(int containerId) {
        return getStack(containerId).toArray(new AppFragment[0]);
    }

    private ArrayList<AppFragment> getStack(int containerId) {
        return findFragmentsIn(mStack, containerId);
    }

    private static void link(AppFragment nether, AppFragment above) {
        if (nether != null) {
            nether.setAbove(above);
        }
        if (above != null) {
            above.setNether(nether);
        }
    }

}
