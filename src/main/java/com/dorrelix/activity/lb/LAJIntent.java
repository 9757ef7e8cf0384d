/*
 * Wraps IntentHelper so an activity can open another activity by class, optionally finishing
 * itself, passing only this activity and the target class.
 */
package com.dorrelix.activity.lb;

import com.dorrelix.activity.la.LAIAnimation;
import com.dorrelix.itmaterials.IntentHelper;

/**
 * <ul>
 *     <li>1.跳转系统 activity 方法</li>
 * </ul>
 */

public class LAJIntent extends LAIAnimation {

    /**
     * 直接打开activity
     */
    public void startActivity(Class activity) {
        IntentHelper.startActivity(this, activity);
    }

    /**
     * 打开activity后直接finish()
     */
    public void startActivityThenFinish(Class activity) {
        IntentHelper.startActivityThenFinish(this, activity);
    }

}
