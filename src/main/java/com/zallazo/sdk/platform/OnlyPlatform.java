/*
 * Singleton facade for the game. Each request method checks the channel plugin's isSupportMethod
 * and then calls the plugin or does nothing. OnlySDK forwards channel results to the on… methods,
 * which route them to the single OnlyInitListener saved by init. Every result method dereferences
 * that listener, so init must run before any channel result arrives. Login and switch results
 * arrive as JSON text and become an OToken through toToken.
 */
package com.zallazo.sdk.platform;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.zallazo.sdk.IPay;
import com.zallazo.sdk.IUser;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.UserExtraData;
import com.zallazo.sdk.verify.OToken;

/**
 * 游戏调用SDK的入口：请求交给渠道插件，渠道结果按结果码交给游戏的OnlyInitListener
 */
public class OnlyPlatform {
    // 登录成功的结果码，渠道的其他结果都不用它
    private static final int CODE_LOGIN_SUC = 4;
    private static OnlyPlatform instance;
    private OnlyInitListener listener;

    public static OnlyPlatform getInstance() {
        if (instance == null) {
            instance = new OnlyPlatform();
        }
        return instance;
    }

    /**
     * 先保存回调，再初始化渠道：渠道可能在初始化调用中就返回结果
     */
    public void init(Activity activity, OnlyInitListener listener) {
        this.listener = listener;
        OnlySDK.getInstance().init(activity);
    }

    public void login(Activity activity) {
        // Does nothing, silently, when the plugin is absent or does not support "login".
        if (isUserSupport("login")) {
            OnlySDK.getInstance().getUser().login();
        }
    }

    public void logout() {
        if (isUserSupport("logout")) {
            OnlySDK.getInstance().getUser().logout();
        }
    }

    public void switchAccount() {
        if (isUserSupport("switchLogin")) {
            OnlySDK.getInstance().getUser().switchLogin();
        }
    }

    public void submitExtraData(UserExtraData data) {
        if (isUserSupport("submitExtraData")) {
            OnlySDK.getInstance().getUser().submitExtraData(data);
        }
    }

    public void pay(Activity activity, PayParams params) {
        IPay pay = OnlySDK.getInstance().getPay();
        if (pay != null && pay.isSupportMethod("pay")) {
            pay.pay(params);
        }
    }

    /**
     * 渠道有退出流程时走渠道的，否则交给游戏的退出弹窗
     */
    public void exitSDK(OnlyExitListener exitListener) {
        // exitListener is touched only in the else branch, so it may be null when the channel
        // handles exit itself.
        if (isUserSupport("exit")) {
            OnlySDK.getInstance().getUser().exit();
        } else {
            exitListener.onGameExit();
        }
    }

    public String getH5gameUrl() {
        // Returns null when the manifest has no h5gameUrl entry.
        return OnlySDK.getInstance().getSDKParams().getString("h5gameUrl");
    }

    /**
     * Returns false while OnlySDK.init has not yet created the user plugin.
     */
    private boolean isUserSupport(String method) {
        IUser user = OnlySDK.getInstance().getUser();
        return user != null && user.isSupportMethod(method);
    }

    /**
     * 结果码：1初始化成功，2初始化失败；10支付成功，11支付失败，33支付取消；5登录或切换失败，6取消
     */
    public void onResult(int code, String msg) {
        // For example, code 33 goes to onPayResult, code 5 goes to onLoginResult with a null
        // token, and an unlisted code such as 7 goes to onResult.
        switch (code) {
            case 1:
            case 2:
                listener.onInitResult(code, msg);
                break;
            case 10:
            case 11:
            case 33:
                listener.onPayResult(code, msg);
                break;
            case 5:
            case 6:
                listener.onLoginResult(code, null);
                break;
            default:
                listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        // Always reports code 4; whether the login actually worked is read from the token's suc
        // flag.
        listener.onLoginResult(CODE_LOGIN_SUC, toToken(result));
    }

    public void onSwitchAccount(String result) {
        listener.onSwitchAccount(toToken(result));
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onAdResult(int code, String msg) {
        listener.onAdResult(code, msg);
    }

    /**
     * 渠道的 {uid, token, channel_code} 转为OToken；没有uid时为失败
     */
    private OToken toToken(String result) {
        // For example, {"uid":"u1","token":"t","channel_code":"c"} yields suc true, while
        // {"token":"t"} yields suc false with the message set. Any suc value in the JSON is
        // overwritten.
        OToken token = JSON.parseObject(result, OToken.class);
        token.setSuc(token.getUid() != null);
        if (!token.isSuc()) {
            token.setMsg("登录结果缺少uid");
        }
        return token;
    }
}
