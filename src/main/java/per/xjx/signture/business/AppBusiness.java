/*
 * Static entry point the UI calls for account and payment actions; each method builds a logic
 * object whose constructor sends the request at once. Login stores the returned uid and token in
 * the shared static fields, and getZhifubaoKey reads them. Until a login reply with code 200
 * arrives, getZhifubaoKey sends uid -1 and an empty token.
 */
package per.xjx.signture.business;

import com.dorrelix.activity.AppActivity;

import per.xjx.signture.business.bean.CommonResultBean;
import per.xjx.signture.business.bean.ZhifubaoKeyBean;
import per.xjx.signture.business.logic.BaseLogic;
import per.xjx.signture.business.logic.DoLogin;
import per.xjx.signture.business.logic.DoRegister;
import per.xjx.signture.business.logic.GetZhifubaoKey;
import per.xjx.signture.business.logic.Topup;

public class AppBusiness {

    /**
     * Stays -1 until DoLogin sets it from a reply with code 200.
     */
    public static int uid = -1;
    public static String token = "";

    // 登陆
    public static final void login(AppActivity activity, String account, String password) {
        new DoLogin(activity, account, password);
    }

    // 获取信息
    public static final void getZhifubaoKey(BaseLogic.CallBack<ZhifubaoKeyBean> result) {
        new GetZhifubaoKey(uid, token, result);
    }

    // 注册
    public static final void register(String account, String password, AppActivity activity) {
        // Code 200 goes to onRegisterSuccess and any other code to onRegisterFailure; a network
        // error reaches neither.
        new DoRegister(account, password, new BaseLogic.CallBack<CommonResultBean>() {
            @Override
            public void onCallBack(CommonResultBean result) {
                if (result.getCode() == 200) {
                    activity.onRegisterSuccess(result);
                } else {
                    activity.onRegisterFailure(result);
                }
            }
        });
    }

    // 充值
    public static final void topup(int uid, float money, BaseLogic.CallBack<Integer> result) {
        // The uid parameter shadows the static field, so the caller's value is sent, not the
        // logged-in one.
        new Topup(uid, money, result);
    }

}
