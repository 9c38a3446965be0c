/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk): no registry serves that SDK. There is no
 * Alipay app or payment server here, so every payment answers as the unpaid case the app handles:
 * resultStatus "6001", cancelled by the user.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid: {resultStatus=6001, memo, result=""}. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
