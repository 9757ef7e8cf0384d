/*
 * Fills the View fields of an object with views found under a root view, deriving each resource id
 * from the field name.
 */
package com.dorrelix.itmaterials;

import android.view.View;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * view注入集合
 */
public class InjectHelper {

    /**
     * 按字段名注入view: 字段uiInputSignture 取得root中id为ui_input_signture的view
     * 没有该id的字段不变
     */
    public static final void injectViewByName(Object target, View root) {
        // getDeclaredFields covers only the object's own class, not its superclasses.
        for (Field field : target.getClass().getDeclaredFields()) {
            if (!View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            // Each uppercase letter gets an underscore before it and the whole name is lowercased,
            // so uiTipText becomes ui_tip_text.
            String name = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) {
                field.setAccessible(true);
                try {
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
