/*
 * Builds this fragment's view from delegates instead of a fixed layout. onCreateView asks the
 * single creation delegate for the view, hands that view to every registered init delegate in
 * insertion order, then returns it. Without a creation delegate the view is null, and the init
 * delegates still run with null. Delegates must be registered before the framework calls
 * onCreateView to take effect.
 */
package com.dorrelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * <pre>
 * 包函指定(onCreateView)事件的代理
 *
 *      methods:
 *          {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
 *          {@link #setOnCreateViewDelegate(OnCreateViewDelegate)}
 *          {@link #addOnCreateViewInitDelegate(OnCreateViewInitDelegate)}
 * </pre>
 */


abstract public class L7Delegate extends L6Anim{

    private OnCreateViewDelegate onCreateViewDelegate = null;
    /**
     * Duplicates are allowed: a delegate added twice runs twice, and each remove call takes out
     * only its first occurrence.
     */
    private ArrayList<OnCreateViewInitDelegate> onCreateViewInitDelegates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        //先 onCreateViewDelegate  再onInitViewDelegate
        if(onCreateViewDelegate != null){
            // A null result here leaves the fragment without a view.
            view = onCreateViewDelegate.onCreateView(inflater, container, savedInstanceState);
        }
        for(OnCreateViewInitDelegate item:onCreateViewInitDelegates){
            // What onInitView returns is ignored; the returned view is always the one from the
            // creation delegate.
            item.onInitView(view,container,savedInstanceState);
        }
        return view;
    }

    /**
     * 获取 onCreateViewDelegate 正常为null
     *
     * @return
     */
    public OnCreateViewDelegate getOnCreateViewDelegate() {
        return onCreateViewDelegate;
    }

    /**
     * 为onCreateView声明一个onCreateViewDelegate 请在onCreate()函数之下书写
     */
    public void setOnCreateViewDelegate(OnCreateViewDelegate onCreateViewDelegate) {
        // Only one creation delegate exists, so setting a new one replaces the previous one, and
        // null turns the feature off.
        this.onCreateViewDelegate = onCreateViewDelegate;
    }

    /**
     * 为
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * 添加一个 OnInitViewDelegate
     * 已经开启了 onCreateViewDelegate 会将其创建的view传递过来
     *
     * @param delegate
     */
    public void addOnCreateViewInitDelegate(OnCreateViewInitDelegate delegate) {
        onCreateViewInitDelegates.add(delegate);
    }


    /**
     * 移除由{@link #addOnCreateViewInitDelegate(OnCreateViewInitDelegate)} 添加的 OnInitViewDelegate
     *
     * @param delegate
     */
    public void removeOnCreateViewInitDelegate(OnCreateViewInitDelegate delegate) {
        onCreateViewInitDelegates.remove(delegate);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public interface OnCreateViewDelegate<T extends AppFragment>{
        View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    }

    public interface OnCreateViewInitDelegate<T extends AppFragment>{
        View onInitView(View view, ViewGroup container, Bundle savedInstanceState);
    }




}
