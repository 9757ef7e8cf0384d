/*
 * Stores string values in one private preferences file named after this class, so every activity
 * in the chain reads and writes the same keys.
 */
package com.dorrelix.activity.la;

import android.content.Context;

/**
 * <ul>
 *     <li>1.全局数据保存/加载 整个应用共用一个存储</li>
 * </ul>
 */

public class LAHSharedPreference extends LAEHideControl {

    private static final String PREFERENCE_NAME = LAHSharedPreference.class.getName();

    /**
     * @return null(未存储)
     */
    public String getPreference(String key) {
        return getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public void setPreference(String key, String value) {
        // apply writes in the background without blocking the caller.
        getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

}
