package com.dorrelix.activity.la;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorrelix.activity.AppActivity;
import com.dorrelix.core.TagManager;
import com.dorrelix.core.TagWrapper;

import java.util.ArrayList;

/**
 * <pre>
 * activity设计概览
 *
 * 主流程
 *      1.完成activity生命周期  存活的activity按tag登记 销毁时移除
 *      2.自动初始化tag(类名) 暴露可以自定义的tag
 * </pre>
 */

public class LAABase extends AppCompatActivity {

    private static final TagManager<Activity> sActivities = new TagManager<>();

    private final TagWrapper<Activity> mTagWrapper = new TagWrapper<Activity>(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.put(mTagWrapper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sActivities.remove(mTagWrapper);
    }

    /**
     * 改变当前Activity的tag
     */
    public void setTag(String tag) {
        mTagWrapper.setTag(tag);
    }

    /**
     * @param tag can be class name
     * @return 最后登记的存活activity null(没有)
     */
    public AppActivity findActivityByTag(String tag) {
        ArrayList<Activity> list = findActivitiesByTag(tag);
        return list.isEmpty() ? null : (AppActivity) list.get(list.size() - 1);
    }

    /**
     * @param tag can be class name
     * @return 存活的activity 按登记顺序
     */
    public static ArrayList<Activity> findActivitiesByTag(String tag) {
        return sActivities.findAllTarget(tag);
    }

}
