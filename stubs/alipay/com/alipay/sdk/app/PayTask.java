/*
 * Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), which no registry serves and which is a
 * billing service: it only lets ZhifubaoUtils run. It takes no money and answers every order as
 * not paid, cancelled by the user (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "user cancelled");
        return result;
    }
}
