/*
 * Sends the login request and drives the login screen from the reply. Code 200 records the session
 * and moves to the home screen; any other code, or a network error, re-enables input and reports
 * failure. The request starts from the constructor, so creating the object is the whole call.
 */
package per.xjx.signture.business.logic;

import com.alibaba.fastjson.JSON;
import com.dorrelix.activity.AppActivity;

import per.xjx.signture.activity.HomeActivity;
import per.xjx.signture.business.AppBusiness;
import per.xjx.signture.business.bean.LoginResultBean;
import per.xjx.signture.global.APPURL;

public class DoLogin extends BaseLogic {

    public DoLogin(AppActivity activity, String account, String password) {
        login(activity, account, password);
    }

    private void login(final AppActivity activity, final String account, final String password) {
        postCallBack(
                APPURL.LOGIN + "?user=" + encode(account) + "&password=" + encode(password), null, null,
                new StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        LoginResultBean loginResultBean = JSON.parseObject(response, LoginResultBean.class);
                        if (loginResultBean.getCode() == 200) {
                            // 已经登陆
                            activity.onLoginSuccess(null);
                            // The session is stored in the static fields before the activity
                            // change, so GetZhifubaoKey sends these values from then on.
                            AppBusiness.uid = loginResultBean.getUid();
                            AppBusiness.token = loginResultBean.getToken();
                            activity.startActivityThenFinish(HomeActivity.class);
                            // The account and password are saved only on a successful reply, so a
                            // rejected login leaves the stored ones unchanged.
                            activity.saveLoginAccount(account);
                            activity.saveLoginPassword(account, password);
                        } else {
                            // Only this branch marks the input as wrong; the network error branch
                            // below only re-enables input and reports failure.
                            activity.enableLoginInput();
                            activity.showLoginInputWrong();
                            activity.onLoginFailure(null);
                        }
                    }
                }, new ErrorCallBack() {
                    @Override
                    public void onResponse(String msg) {
                        // 网络或服务器错误 同登陆失败
                        activity.enableLoginInput();
                        activity.onLoginFailure(null);
                    }
                }
        );
    }

}
