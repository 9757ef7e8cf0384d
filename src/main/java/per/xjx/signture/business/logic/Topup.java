/*
 * Posts a top-up for the given uid and amount, and passes only the code field of the parsed reply
 * to the callback. It uses the short postCallBack, so a network error leaves the callback
 * uncalled.
 */
package per.xjx.signture.business.logic;

import com.alibaba.fastjson.JSON;

import per.xjx.signture.business.bean.CommonResultBean;
import per.xjx.signture.global.APPURL;

public class Topup extends BaseLogic {

    public Topup(int uid,float money,CallBack<Integer> callBack){
        topup(uid,money,callBack);
    }

    private void topup(int uid,float money,CallBack<Integer> callBack){
        // A float is concatenated in Java's float text form, so 10f is sent as money=10.0 and 0.5f
        // as money=0.5.
        postCallBack(APPURL.TOPUP + "?uid="+uid+"&money="+money,
                new StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        CommonResultBean commonResultBean=JSON.parseObject(response,CommonResultBean.class);
                        callBack.onCallBack(commonResultBean.getCode());
                    }
                });
    }

}
