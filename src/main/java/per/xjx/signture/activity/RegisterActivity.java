/*
 * Registration screen: the input fields and submit view are handed to AppActivity's register
 * helpers. Submitting calls AppBusiness.register with the account and the repeated password. On
 * success it logs in through the LoginActivity found by tag and then finishes.
 */
package per.xjx.signture.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrelix.activity.AppActivity;

import per.xjx.signture.R;
import per.xjx.signture.business.AppBusiness;
import per.xjx.signture.business.bean.CommonResultBean;

public class RegisterActivity extends AppActivity {

    private EditText uiAccount;
    private EditText uiPassword;
    private EditText uiAgainPassword;
    private View uaSubmitRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        markRegisterPasswordEditText(uiAccount);
        markRegisterPasswordEditText(uiPassword);
        markRegisterTextEqual(uiPassword, uiAgainPassword);
        markRegisterActionButton(uaSubmitRegister);
    }


    @Override
    public void onSubmitRegister() {
        // The repeated-password field is what gets sent; markRegisterTextEqual was given both
        // password fields.
        AppBusiness.register(uiAccount.getText().toString(), uiAgainPassword.getText().toString(), RegisterActivity.this);
    }

    @Override
    public void onRegisterSuccess(Object obj) {
        toast("注册成功");
        // The LoginActivity found by its class-name tag, not this activity which finishes next, is
        // passed as login's first argument, together with the same account and repeated password.
        AppBusiness.login(findActivityByTag(LoginActivity.class.getName()), uiAccount.getText().toString(), uiAgainPassword.getText().toString());
        finish();
    }

    @Override
    public void onRegisterFailure(Object obj) {
        // The failure object is cast to CommonResultBean, so the business layer must pass that
        // type; its message is shown as a toast.
        CommonResultBean result = (CommonResultBean) obj;
        toast(result.getMsg());
    }
}
