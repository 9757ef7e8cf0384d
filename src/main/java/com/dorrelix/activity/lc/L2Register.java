/*
 * Validates the marked register inputs when the marked button is clicked, and calls
 * onSubmitRegister only if every check passes. Fields marked as not empty are checked first, in
 * marking order, then the equal pairs. The first failure shakes the offending field, or both
 * fields of the pair, and stops the remaining checks.
 */
package com.dorrelix.activity.lc;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * <pre>
 *  2.完成注册功能
 *  接口方法:
 *      onSubmitRegister() //标记的检查全部通过后 让子类提交注册  子类需要调用->{@link L2Register#onRegisterSuccess(Object)} {@link L2Register#onRegisterFailure(Object)}
 *      onRegisterSuccess(Object) //注册成功 子类调用后接收通知
 *      onRegisterFailure(Object) //注册失败 子类调用后接收通知
 *  辅助方法:
 *      {@link L2Register#markRegisterPasswordEditText(EditText)} //不能为空
 *      {@link L2Register#markRegisterTextEqual(EditText, EditText)} //两次输入相同
 *      {@link L2Register#markRegisterActionButton(View)}
 *  </pre>
 */

public class L2Register extends L1Login {

    /**
     * Marking order is checking order, and a field marked twice is checked twice.
     */
    private final ArrayList<EditText> mRegisterNotEmpty = new ArrayList<>();
    private final ArrayList<EditText[]> mRegisterEqual = new ArrayList<>();

    public void onSubmitRegister() {

    }

    public void onRegisterSuccess(Object result) {

    }

    public void onRegisterFailure(Object result) {

    }

    public void markRegisterPasswordEditText(EditText editText) {
        mRegisterNotEmpty.add(editText);
    }

    public void markRegisterTextEqual(EditText text, EditText again) {
        mRegisterEqual.add(new EditText[]{text, again});
    }

    public void markRegisterActionButton(View view) {
        // This replaces any click listener already set on the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkRegisterInput()) {
                    onSubmitRegister();
                }
            }
        });
    }

    /**
     * 检查标记的输入 不通过的输入框晃动
     */
    private boolean checkRegisterInput() {
        for (EditText editText : mRegisterNotEmpty) {
            if (editText.getText().toString().isEmpty()) {
                // The shake moves between 0 and 10 pixels five times over 1000 ms.
                animShake(editText, 0, 10, 5, 1000);
                return false;
            }
        }
        for (EditText[] pair : mRegisterEqual) {
            // The fields are compared as plain strings, so two empty fields count as equal.
            if (!pair[0].getText().toString().equals(pair[1].getText().toString())) {
                animShake(pair[0], 0, 10, 5, 1000);
                animShake(pair[1], 0, 10, 5, 1000);
                return false;
            }
        }
        return true;
    }

}
