// Stand-in for Alipay's PayTask (payment, a service that can't run here): there is no Alipay to pay
// with, so every payment ends unpaid with Alipay's "payment failed" answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Alipay's answer string for the order: never paid here. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={支付宝不可用，订单未支付};result={}";
    }
}
