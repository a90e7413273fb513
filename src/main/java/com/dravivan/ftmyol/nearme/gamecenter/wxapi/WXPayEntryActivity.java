package com.dravivan.ftmyol.nearme.gamecenter.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/**
 * 微信支付回调类
 */
public class WXPayEntryActivity extends QGWXEntryActivity {}
