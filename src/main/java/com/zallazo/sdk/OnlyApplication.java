/*
 * Gives SpUtil its context first, then loads the manifest meta-data into OnlySDK, before any
 * activity runs.
 */
package com.zallazo.sdk;

import android.app.Application;

import com.zallazo.sdk.util.SpUtil;

/**
 * 应用入口：启动时读取SDK参数，并给SpUtil上下文（隐私弹窗在SDK初始化之前就要读它）
 */
public class OnlyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtil.init(this);
        OnlySDK.getInstance().onAppCreate(this);
    }
}
