/*
 * Base login activity. Subclasses mark the account field, password field and login button by view
 * id, then override onSubmitLogin to send the request and report through onLoginSuccess or
 * onLoginFailure, which this class never calls itself. Pressing the marked button disables all
 * three views before onSubmitLogin, so the subclass must call enableLoginInput to allow another
 * try. Saved accounts sit under one preference key as a space-separated list of URL-encoded names,
 * newest first, and each password sits under its raw account name. The load methods read the
 * newest account back into the fields and can submit it automatically.
 */
package com.dorrelix.activity.lc;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.dorrelix.activity.lb.LAMToast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * <pre>
 *  1.完成登陆功能
 *  接口方法:
 *      onSubmitLogin() //发出数据让子类提交登陆  子类需要调用->{@link L1Login#onLoginSuccess(Object)} {@link L1Login#onLoginFailure(Object)}
 *      onLoginSuccess(Object) //登陆成功 子类调用后接收通知
 *      onLoginFailure(Object) //登陆失败 子类调用后接收通知
 *  辅助方法:
 *      {@link L1Login#markLoginAccountEditText(int)}
 *      {@link L1Login#markLoginPasswordEditText(int)}
 *      {@link L1Login#markLoginActionButton(int)}
 *      {@link L1Login#markLoginToRegisterActionButton(int, Class, boolean, int)}
 *      {@link L1Login#showLoginInputWrong()}
 *      {@link L1Login#enableLoginInput()}
 *      {@link L1Login#disableLoginInput()}
 *
 *  数据保存/加载:
 *      {@link L1Login#setPreference(String, String)}
 *      {@link L1Login#getPreference(String)}
 *  </pre>
 *
 */

public class L1Login extends LAMToast{

    /**
     * 封装该计算机全部的登陆账号的key  用{@link #setPreference(String, String)}配置
     * 本库所有关于登陆账号的存取操作都不支持子类操作  注意保持全局静态变量的唯一性
     */
    private static final String ACCOUNT_KEY = "account";
    /**
     * 封装该计算机全部的登陆密码的key  用{@link #setPreference(String, String)}配置
     */
    private static final String PASSWORD_KEY = "password";

    /**
     * These stay null until the matching mark method runs; enableLoginInput and disableLoginInput
     * need all three to be set.
     */
    private EditText mAccount;
    private EditText mPassword;
    private View mLogin;


    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }


    /**
     * 子类需要{@link #markLoginAccountEditText(int)}  {@link #markLoginPasswordEditText(int)}  {@link #markLoginActionButton(int)}
     */
    public void onSubmitLogin() {

    }

    /**
     * 登陆成功
     */
    public void onLoginSuccess(Object result) {

    }

    /**
     * 登陆失败
     */
    public void onLoginFailure(Object result) {

    }


    public String getLoginAccount() {
        return mAccount == null ? null : mAccount.getText().toString();
    }

    public String getLoginPassword() {
        return mPassword == null ? null : mPassword.getText().toString();
    }

    public EditText getLoginAccountEditText() {
        return mAccount;
    }

    public EditText getLoginPasswordEditText() {
        return mPassword;
    }

    public View getLoginButton() {
        return mLogin;
    }

    /**
     * @param id 登陆账号 输入框
     */
    public void markLoginAccountEditText(int id) {
        mAccount = findViewById(id);
    }

    public void markLoginPasswordEditText(int id) {
        mPassword = findViewById(id);
    }

    public void markLoginActionButton(int id) {
        mLogin = findViewById(id);
        // Disabling first stops a second tap from submitting again while the first attempt is
        // pending; the views stay disabled until enableLoginInput is called.
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableLoginInput();
                onSubmitLogin();
            }
        });
    }

    public void markLoginToRegisterActionButton(int id, Class clz, boolean isStartActivityResult, int requestCode) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isStartActivityResult is false, requestCode is ignored and the inherited
                // startActivity(Class) is used.
                if (isStartActivityResult) {
                    Intent i = new Intent(L1Login.this, clz);
                    startActivityForResult(i, requestCode);
                } else {
                    startActivity(clz);
                }
            }
        });
    }


    public void enableLoginInput() {
        mAccount.setEnabled(true);
        mPassword.setEnabled(true);
        mLogin.setEnabled(true);
    }

    public void disableLoginInput() {
        mAccount.setEnabled(false);
        mPassword.setEnabled(false);
        mLogin.setEnabled(false);
    }

    /**
     * 储存登陆账号
     *
     * @param account 登陆账号
     */
    final public void saveLoginAccount(String account) {
        try {
            String listAccount = getPreference(ACCOUNT_KEY);
            // URL encoding turns a space into '+', so a stored name never contains the space that
            // separates list entries.
            String encodedAccount = URLEncoder.encode(account, "utf-8");
            if (listAccount != null) {
                // 已保存的同一账号移到最前 不重复保存
                String others = (" " + listAccount + " ").replace(" " + encodedAccount + " ", " ").trim();
                // An empty remainder means the account was the only entry, so no separator is
                // added.
                listAccount = others.isEmpty() ? encodedAccount : encodedAccount + " " + others;
            } else {
                listAccount = encodedAccount;
            }
            setPreference(ACCOUNT_KEY, listAccount);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载当前计算机登陆的全部账号
     */
    final public ArrayList<String> getSavedLoginAccount() {
        String listAccount = getPreference(ACCOUNT_KEY);
        // A missing preference gives an empty list rather than null.
        String[] accounts = listAccount == null ? new String[0] : listAccount.split(" ");
        ArrayList<String> list = new ArrayList<>();
        for (String s : accounts) {
            try {
                list.add(URLDecoder.decode(s, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * @return 最后一次登陆的账号
     */
    final public String getLastLoginAccount() {
        ArrayList<String> listAccount = getSavedLoginAccount();
        // Index 0 is the most recent account, because saveLoginAccount always puts the saved name
        // at the front.
        if (listAccount.size() > 0) {
            return listAccount.get(0);
        }
        return null;
    }

    /**
     * <pre>
     * 保存登陆账号密码
     * 不能保存以'account'结尾的登陆账号
     * {@link L1Login#ACCOUNT_KEY}
     * </pre>
     *
     * @param account  账号
     * @param password 密码
     */
    final public void saveLoginPassword(String account, String password) {
        // Passwords use the account name itself as the key. A name ending in "account", including
        // "account" itself, is refused and only logged so that it cannot overwrite the stored
        // account list. account must not be null.
        if (account.endsWith(ACCOUNT_KEY)) {
            Log.e(
                    L1Login.class.getName(),
                    "不能保存此账号名"
            );
        } else {
            setPreference(account, password);
        }
    }


    /**
     * 获取保存的登陆密码
     *
     * @param account 账号
     * @return null(未存储该账户信息) String(存储的密码)
     */
    final public String getSavedLoginPassword(String account) {
        // Reads the same key that saveLoginPassword wrote, which is the raw, unencoded account
        // name.
        return getPreference(account);
    }

    /**
     * 加载最后一次登录的账号密码 并显示到UI上
     */
    final public void loadLastLoginAccount() {
        String account = getLastLoginAccount();
        // account is null when nothing was saved; the password is then never used, because the
        // account check below fails first.
        String password = getSavedLoginPassword(account);
        // Does nothing unless both fields are marked; a saved password is filled in only together
        // with its account.
        if (getLoginAccountEditText() != null && getLoginPasswordEditText() != null) {
            if (account != null) {
                getLoginAccountEditText().setText(account);
                if (password != null) {
                    getLoginPasswordEditText().setText(password);
                }
            }
        }
    }

    /**
     * 加载最后一次登录的账号密码，并且自动尝试登陆
     */
    final public void loadLastLoginAccountAndDoLogin() {
        loadLastLoginAccount();
        // Submits only when both fields hold text after loading; unlike a button press, this path
        // does not call disableLoginInput first.
        if (getLoginAccount() != null && getLoginPassword() != null && !getLoginAccount().isEmpty() && !getLoginPassword().isEmpty()) {
            onSubmitLogin();
        }
    }

    /**
     * 显示账号密码输入框错误
     */
    final public void showLoginInputWrong() {
        if (getLoginAccountEditText() != null && getLoginPasswordEditText() != null) {
            animShake(getLoginAccountEditText(), 0, 10, 5, 1000);
            animShake(getLoginPasswordEditText(), 0, 10, 5, 1000);
        }
    }
}
