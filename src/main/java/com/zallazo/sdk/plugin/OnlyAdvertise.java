/*
 * Keeps a ready flag and the last loaded video. init must come before load, and load before show;
 * a step taken out of order reports 0.
 */
package com.zallazo.sdk.plugin;

import android.util.Log;

import com.zallazo.sdk.AdvertiseEntity;
import com.zallazo.sdk.OnlySDK;

/**
 * 广告插件。本渠道没有接入广告网络，OnlyAdvertise 代替广告网络：保存页面给的视频，播放即发放它的奖励。
 * 每一步的结果（成功1，失败0）经OnlySDK、OnlyPlatform交给onAdResult。
 */
public class OnlyAdvertise {
    private static OnlyAdvertise instance;
    private boolean ready;
    private AdvertiseEntity video;

    public static OnlyAdvertise getInstance() {
        if (instance == null) {
            instance = new OnlyAdvertise();
        }
        return instance;
    }

    public void initAd() {
        ready = true;
        report(1, "init suc");
    }

    public void loadVideo(AdvertiseEntity entity) {
        if (!ready) {
            report(0, "ad not init");
            return;
        }
        // A later load replaces this video. Showing does not clear it, so the same video can be
        // played again.
        video = entity;
        report(1, "load suc:" + entity.getVideoId());
    }

    public void showVideo(int type, String extra) {
        if (!ready || video == null) {
            report(0, "no video loaded");
            return;
        }
        // With reward "50" and extra "x", the report text is "reward:50,x".
        report(1, "reward:" + video.getReward() + "," + extra);
    }

    private void report(int code, String msg) {
        Log.d("OnlySDK", "ad result " + code + ":" + msg);
        OnlySDK.getInstance().onAdResult(code, msg);
    }
}
