/*
 * OnlyPlatform.exitSDK calls this only when the user plugin is missing or lacks "exit" support.
 */
package com.zallazo.sdk.platform;

/**
 * 渠道没有退出流程时，由游戏自己处理退出
 */
public interface OnlyExitListener {

    void onGameExit();
}
