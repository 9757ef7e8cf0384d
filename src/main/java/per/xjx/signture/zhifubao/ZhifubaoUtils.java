/*
 * Builds an app-pay order string from subject, body and price and hands it to the payment SDK's
 * PayTask on a new thread. The numeric resultStatus is then posted back through a Handler on the
 * main looper. The blocking pay call stays off the main thread, and the callback runs on the main
 * thread.
 */
package per.xjx.signture.zhifubao;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 支付宝支付
 */
public class ZhifubaoUtils {

    public interface CallBack<T> {
        void callback(T result);
    }

    /**
     * 由商品信息生成订单 在子线程调起支付宝 在主线程回调结果码(9000成功 8000确认中 其余未支付)
     */
    public static final void pay(final Context context, String subject, String body, String price, final CallBack<Integer> callBack) {
        final String orderInfo = getOrderInfo(subject, body, price);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The context must be an Activity, or this cast fails on the worker thread.
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                final Integer resultStatus = Integer.valueOf(result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callback(resultStatus);
                    }
                });
            }
        }).start();
    }

    private static String getOrderInfo(String subject, String body, String price) {
        JSONObject bizContent = new JSONObject();
        bizContent.put("subject", subject);
        bizContent.put("body", body);
        bizContent.put("total_amount", price);
        // The trade number is the current time in milliseconds, so it differs between calls made
        // at least one millisecond apart.
        bizContent.put("out_trade_no", String.valueOf(System.currentTimeMillis()));
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content="
                    + URLEncoder.encode(bizContent.toJSONString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
