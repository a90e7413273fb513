/*
 * Snapshot of build and display values that init collects once from an activity; getDeviceJson
 * serves it as a JSON string.
 */
package com.zallazo.sdk.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;

/**
 * 设备信息，初始化后以JSON给页面
 */
public class CommParams {
    /**
     * Empty until init runs, so getDeviceJson returns "{}" before then.
     */
    private static JSONObject device = new JSONObject();

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        JSONObject info = new JSONObject();
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        // The pixel sizes follow the activity's orientation at init time; a later rotation does
        // not change them.
        info.put("screenWidth", metrics.widthPixels);
        info.put("screenHeight", metrics.heightPixels);
        info.put("density", metrics.density);
        device = info;
    }

    public static String getDeviceJson() {
        return device.toJSONString();
    }
}
