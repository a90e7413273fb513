/*
 * Process-wide singleton that sits between the game, the channel plugins and OnlyPlatform.
 * onAppCreate must run first so the SDKParams getters have meta-data to read. init then stores the
 * activity and creates the user and pay plugins. Lifecycle calls go to the current
 * ActivityCallbackAdapter. The on…Result methods pass channel outcomes straight to OnlyPlatform,
 * which picks the game callback.
 */
package com.zallazo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zallazo.sdk.platform.OnlyPlatform;
import com.zallazo.sdk.util.Utils;

/**
 * SDK核心：持有游戏Activity、SDK参数和渠道插件，转发生命周期给渠道，把渠道结果交给OnlyPlatform
 */
public class OnlySDK {
    /**
     * Created lazily on the first getInstance call with no locking, so that first call should come
     * from a single thread such as the main thread.
     */
    private static OnlySDK instance;
    private Activity context;
    private SDKParams sdkParams;
    /**
     * Starts as the do-nothing base adapter, so lifecycle forwarding works before a channel
     * registers its own.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
    private IUser user;
    private IPay pay;

    public static OnlySDK getInstance() {
        if (instance == null) {
            instance = new OnlySDK();
        }
        return instance;
    }

    public void onAppCreate(Application application) {
        // Utils.getMetaData returns an empty Bundle rather than null, so getString yields null for
        // a missing key instead of failing.
        sdkParams = new SDKParams(Utils.getMetaData(application));
    }

    /**
     * 创建本包的渠道插件；wlhdUser创建时即开始渠道初始化
     */
    public void init(Activity activity) {
        context = activity;
        // Each init call replaces both plugins with new instances.
        user = new wlhdUser();
        pay = new wlhdPay();
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Reads through sdkParams, which is null until onAppCreate has run.
     */
    public String getAppID() {
        return sdkParams.getString("appID");
    }

    public String getCurrChannel() {
        return sdkParams.getString("channelID");
    }

    public IUser getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void onResult(int code, String msg) {
        OnlyPlatform.getInstance().onResult(code, msg);
    }

    public void onLoginResult(String result) {
        OnlyPlatform.getInstance().onLoginResult(result);
    }

    public void onSwitchAccount(String result) {
        OnlyPlatform.getInstance().onSwitchAccount(result);
    }

    public void onLogout() {
        OnlyPlatform.getInstance().onLogout();
    }

    public void onAdResult(int code, String msg) {
        OnlyPlatform.getInstance().onAdResult(code, msg);
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
