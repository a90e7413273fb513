/*
 * Channel payment. OnlyPlatform.pay calls pay only after isSupportMethod("pay") returns true.
 */
package com.zallazo.sdk;

/**
 * 渠道支付插件
 */
public interface IPay {

    void pay(PayParams params);

    boolean isSupportMethod(String method);
}
