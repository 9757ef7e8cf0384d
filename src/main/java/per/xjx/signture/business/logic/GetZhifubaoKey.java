/*
 * Posts the given uid and token to the token endpoint and returns the parsed ZhifubaoKeyBean
 * through the callback, without checking its status. It uses the short postCallBack, so a network
 * error leaves the callback uncalled.
 */
package per.xjx.signture.business.logic;

import com.alibaba.fastjson.JSON;

import per.xjx.signture.business.bean.ZhifubaoKeyBean;
import per.xjx.signture.global.APPURL;

public class GetZhifubaoKey extends BaseLogic {

    public GetZhifubaoKey(int uid,String token, CallBack<ZhifubaoKeyBean> callBack) {
        getKey(uid,token, callBack);
    }

    private void getKey(int uid,String token, final CallBack<ZhifubaoKeyBean> callBack) {
        postCallBack(
                APPURL.TOKEN + "?uid=" + uid + "&token=" + token,
                new StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        ZhifubaoKeyBean zhifubaoKeyBean = JSON.parseObject(response, ZhifubaoKeyBean.class);
                        callBack.onCallBack(zhifubaoKeyBean);
                    }
                }
        );
    }

}
