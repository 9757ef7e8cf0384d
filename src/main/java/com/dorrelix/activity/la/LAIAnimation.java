package com.dorrelix.activity.la;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * <ul>
 *     <li>1.view动画</li>
 * </ul>
 */

public class LAIAnimation extends LAHSharedPreference {

    /**
     * 左右晃动view
     *
     * @param fromXDelta 起点x偏移
     * @param toXDelta   终点x偏移
     * @param cycles     晃动次数
     * @param duration   时长ms
     */
    public void animShake(View view, int fromXDelta, int toXDelta, int cycles, int duration) {
        TranslateAnimation shake = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        shake.setInterpolator(new CycleInterpolator(cycles));
        shake.setDuration(duration);
        view.startAnimation(shake);
    }

}
