/*
 * Implements the user interface for this channel by delegating login, logout, role data submission
 * and exit to the wlhdSDK singleton; the other operations do nothing. Creating an instance starts
 * the channel SDK init with OnlySDK's params.
 */
package com.zallazo.sdk;

import com.zallazo.sdk.utils.Arrays;

/**
 * 用户类
 * */
public class wlhdUser implements IUser {
    /**
     * isSupportMethod answers true only for names that Arrays.contain finds in this list.
     */
    private String[] supportedMethods = {"login","logout","submitExtraData","exit"};

    public wlhdUser(){
        wlhdSDK.getInstance().init(OnlySDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        wlhdSDK.getInstance().login();
    }

    @Override
    public void loginCustom(String loginType) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void logout() {
        wlhdSDK.getInstance().logout();
    }


    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        wlhdSDK.getInstance().submit(userExtraData);
    }

    @Override
    public void exit() {
        wlhdSDK.getInstance().exit();
    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }



    @Override
    public void queryProducts() {

    }

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods,method);
    }
}
