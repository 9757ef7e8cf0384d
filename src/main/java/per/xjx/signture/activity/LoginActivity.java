/*
 * Login screen built on AppActivity's login helpers: the account field, password field and login
 * button are registered by id, loadLastLoginAccountAndDoLogin runs right away, and a register
 * button is linked to RegisterActivity.
 */
package per.xjx.signture.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrelix.activity.AppActivity;

import per.xjx.signture.R;
import per.xjx.signture.business.AppBusiness;

public class LoginActivity extends AppActivity {
    private TextView tipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The tag is the class name, which is the same key RegisterActivity passes to
        // findActivityByTag to reach this screen after a registration succeeds.
        setTag(LoginActivity.class.getName());
        tipText = findViewById(R.id.ui_tip_text);

        markLoginAccountEditText(R.id.ui_input_account);
        markLoginPasswordEditText(R.id.ui_input_password);
        markLoginActionButton(R.id.ua_login);

        // 登录
        loadLastLoginAccountAndDoLogin();
        markLoginToRegisterActionButton(R.id.ua_register, RegisterActivity.class, false, 0);
    }

    @Override
    public void onSubmitLogin() {
        // Submitting passes this activity, together with the registered fields' account and
        // password, to AppBusiness.login.
        AppBusiness.login(LoginActivity.this, getLoginAccount(), getLoginPassword());
    }

    @Override
    public void onLoginFailure(Object obj) {
        // A failure only updates the tip text; the object passed in is not read.
        tipText.setText("登录失败");
    }
}
