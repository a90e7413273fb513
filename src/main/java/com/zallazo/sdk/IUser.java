/*
 * Channel account operations. OnlyPlatform calls isSupportMethod with the method's name, such as
 * "login" or "exit", before it calls login, logout, switchLogin, submitExtraData or exit.
 */
package com.zallazo.sdk;

/**
 * 渠道用户插件
 */
public interface IUser {

    void login();

    void loginCustom(String loginType);

    void switchLogin();

    boolean showAccountCenter();

    void logout();

    void submitExtraData(UserExtraData userExtraData);

    void exit();

    void postGiftCode(String giftCode);

    void realNameRegister();

    void queryAntiAddiction();

    void queryProducts();

    boolean isSupportMethod(String method);
}
