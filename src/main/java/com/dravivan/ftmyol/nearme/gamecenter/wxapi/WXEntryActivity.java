package com.dravivan.ftmyol.nearme.gamecenter.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/**
 * 微信登录回调类
 */
public class WXEntryActivity extends QGWXEntryActivity {}
