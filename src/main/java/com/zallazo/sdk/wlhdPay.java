/*
 * Forwards each payment to the wlhdSDK singleton and answers true for any method name asked about.
 */
package com.zallazo.sdk;

import android.util.Log;

/**
 * 支付类
 * */
public class wlhdPay implements IPay {


    @Override
    public void pay(PayParams params) {
        Log.e("OnlySDK","do pay");
        wlhdSDK.getInstance().pay(params);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }
}
