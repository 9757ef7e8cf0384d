/*
 * Sends the registration request with the encoded account and password, and hands the parsed
 * CommonResultBean to the caller unchanged, leaving the code check to it. It uses the short
 * postCallBack, so on a network error the callback is never called.
 */
package per.xjx.signture.business.logic;

import com.alibaba.fastjson.JSON;

import per.xjx.signture.business.bean.CommonResultBean;
import per.xjx.signture.global.APPURL;

public class DoRegister extends BaseLogic {

    public DoRegister(String account, String password, CallBack<CommonResultBean> callBack) {
        doRegister(account, password, callBack);
    }

    private void doRegister(String account, String password, final BaseLogic.CallBack<CommonResultBean> callBack) {
        postCallBack(
                APPURL.REGISTER + "?account=" + encode(account) + "&password=" + encode(password),
                new StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        CommonResultBean resultBean = JSON.parseObject(response, CommonResultBean.class);
                        callBack.onCallBack(resultBean);
                    }
                }
        );
    }

}
