package com.dorrelix.core;

/**
 * 为对象添加标签 {@link TagManager}
 */

public class TagWrapper<T> {

    private T mTarget;
    private String mTag;

    /**
     * @param target default tag -> target.getClass().getName();
     */
    public TagWrapper(T target) {
        this(target, target.getClass().getName());
    }

    /**
     * @param target
     * @param tag    custom
     */
    public TagWrapper(T target, String tag) {
        mTarget = target;
        mTag = tag;
    }

    public T getTarget() {
        return mTarget;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

}
