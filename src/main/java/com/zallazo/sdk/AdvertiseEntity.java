/*
 * Holds one video ad from the page. OnlyAdvertise stores it, reports the video ID on load and
 * reports the reward text on play.
 */
package com.zallazo.sdk;

/**
 * 页面的广告配置：视频ID与奖励
 */
public class AdvertiseEntity {
    private String videoId;
    private String reward;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
