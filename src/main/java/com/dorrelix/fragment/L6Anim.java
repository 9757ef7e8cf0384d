/*
 * Holds the enter and exit animation resources, by default the platform fade in and fade out, each
 * with its own enable flag. The stored resource is kept while disabled, so enabling it again
 * restores the earlier choice.
 */
package com.dorrelix.fragment;

/**
 * <ul>
 * <li>1.入场动画与退场动画资源</li>
 * </ul>
 */

abstract public class L6Anim extends L5HideControl {

    private int mAnimIn = android.R.anim.fade_in;
    private boolean mAnimInEnable = true;
    private int mAnimOut = android.R.anim.fade_out;
    private boolean mAnimOutEnable = true;


    /**
     * @return 入场动画 未启用时为0
     */
    public int getAnimIn() {
        // After setAnimInEnable(false) this returns 0 whatever setAnimIn stored; after
        // setAnimInEnable(true) it returns the stored id again.
        return !mAnimInEnable?0:mAnimIn;
    }

    public void setAnimIn(int animin) {
        this.mAnimIn = animin;
    }


    /**
     * @return 退场动画 未启用时为0
     */
    public int getAnimOut() {
        return !mAnimOutEnable?0:mAnimOut;
    }

    public void setAnimOut(int animOut) {
        this.mAnimOut = animOut;
    }


    public boolean isAnimInEnable() {
        return mAnimInEnable;
    }

    public void setAnimInEnable(boolean animInEnable) {
        this.mAnimInEnable = animInEnable;
    }

    public boolean isAnimOutEnable() {
        return mAnimOutEnable;
    }

    public void setAnimOutEnable(boolean animOutEnable) {
        this.mAnimOutEnable = animOutEnable;
    }
}
