/*
 * OnlyPlatform calls these on the game's behalf. onLoginResult gets code 4 with a parsed token, or
 * code 5 or 6 with a null token.
 */
package com.zallazo.sdk.platform;

import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.verify.OToken;

import java.util.List;

/**
 * SDK结果回调，由游戏界面实现
 */
public interface OnlyInitListener {

    void onAdResult(int code, String msg);

    void onInitResult(int code, String msg);

    void onLoginResult(int code, OToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onResult(int code, String msg);

    void onSwitchAccount(OToken token);
}
