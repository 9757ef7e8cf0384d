/*
 * Root of the fragment chain. It keeps a tag, by default the runtime class's full name, and a
 * container id, by default android.R.id.content. Both are written to the saved state and read back
 * in onCreate, so a fragment the system rebuilds with the no-argument constructor keeps custom
 * values. mActivity is set only while the fragment is attached to an AppActivity, and the
 * neighbour references change only through setAbove and setNether. Four abstract callbacks report
 * changes among stacked neighbours.
 */
package com.dorrelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dorrelix.activity.AppActivity;

/**
 * <pre>
 * fragment设计概览
 *
 * 主流程
 *      1.完成fragment声明周期  提供状态接口
 *      2.自动初始化tag 暴露可以自定义的tag 暴露可自定义的ContainerId
 * </pre>
 */


abstract public class L1Base extends Fragment{


    private static final String TAG_KEY = "com.dorrelix.fragment.tag";
    private static final String LAYOUT_ID_KEY = "com.dorrelix.fragment.layoutId";

    /**
     * getClass() runs on the real instance, so each subclass gets its own class name as the
     * default tag.
     */
    private String tag = getClass().getName();
    private int layoutId = android.R.id.content;

    //be automatic assignment
    protected AppFragment mAbove;
    protected AppFragment mNether;
    protected AppActivity mActivity;





    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof AppActivity){
            // If the host is not an AppActivity, mActivity stays null, and the forwarding methods
            // in the subclasses cannot be used.
            mActivity = (AppActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统重建时用无参构造 恢复自定义的tag和ContainerId
        if (savedInstanceState != null) {
            // The defaults keep the current values when a key is missing from the saved state.
            tag = savedInstanceState.getString(TAG_KEY, tag);
            layoutId = savedInstanceState.getInt(LAYOUT_ID_KEY, layoutId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAG_KEY, tag);
        outState.putInt(LAYOUT_ID_KEY, layoutId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached fragment holds no reference to its former host.
        mActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(L1Base.class.getSimpleName(), getClass().getSimpleName() + ".onDestroyView() >>> onDestroyView : 1/1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(L1Base.class.getSimpleName(), toString() + " >>> onDestroy");
    }


    /**
     * 改变当前Fragment的tag
     * @param tag
     * @param <T>
     * @return
     */
    public <T extends AppFragment> T setFragmentTag(String tag){
        this.tag = tag;
        // Returns this so that calls can be chained. The cast is unchecked, so a mismatch shows up
        // at runtime when this is not an AppFragment or not the type the caller assigns it to.
        return (T) this;
    }

    public String getFragmentTag() {
        return tag;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public <T extends AppFragment> T setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return (T) this;
    }

    /**
     * 由Activity的Fragment栈赋值
     */
    public void setAbove(AppFragment above) {
        mAbove = above;
    }

    public void setNether(AppFragment nether) {
        mNether = nether;
    }



    /**
     * callback if above fragment removed
     * 上层同级Fragment被移除时回调
     */
    public abstract void onAboveFragmentRemove(AppFragment above);


    /**
     * 被上方的Fragment覆盖回调
     * @param above
     */
    public abstract void onBeCovered(AppFragment above);



    /**
     * 重新显示在用户眼中
     */
    public abstract void onRecoverDisplay();


    /**
     * 下层Fragment被移除
     */
    public abstract void onNetherFragmentRemove(AppFragment nether);




}
