package com.dorrelix.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 与{@link TagWrapper}搭配 实现对Tag的管理
 */
public class TagManager<T> {

    private final ArrayList<TagWrapper<T>> mTag = new ArrayList<>();

    public void put(TagWrapper<T> target) {
        mTag.add(target);
    }

    public void remove(TagWrapper<T> target) {
        mTag.remove(target);
    }

    /**
     * @param tag can be class name
     */
    public void remove(String tag) {
        Iterator<TagWrapper<T>> iterator = mTag.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTag().equals(tag)) {
                iterator.remove();
            }
        }
    }

    /**
     * @return all
     */
    public ArrayList<TagWrapper<T>> getAll() {
        return mTag;
    }

    /**
     * @return all
     */
    public ArrayList<T> getAllTarget() {
        ArrayList<T> list = new ArrayList<>();
        for (TagWrapper<T> o : mTag) {
            list.add(o.getTarget());
        }
        return list;
    }

    /**
     * @param tag can be class name
     * @return targetList matched tag
     */
    public ArrayList<TagWrapper<T>> findAll(String tag) {
        ArrayList<TagWrapper<T>> list = new ArrayList<>();
        for (TagWrapper<T> target : mTag) {
            if (target.getTag().equals(tag)) {
                list.add(target);
            }
        }
        return list;
    }

    /**
     * @param tag can be class name
     * @return targetList matched tag
     */
    public ArrayList<T> findAllTarget(String tag) {
        ArrayList<T> list = new ArrayList<>();
        for (TagWrapper<T> target : mTag) {
            if (target.getTag().equals(tag)) {
                list.add(target.getTarget());
            }
        }
        return list;
    }




}
