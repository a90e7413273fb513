/* Stand-in (stubs/) for QuickSDK's channel SDK, a sign-in and billing service no registry serves:
 * one signed-in account whose login gets a new token each time; setNextLogin makes the next login
 * cancel or fail, switchAccount moves to a new account as the channel's own switch would. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static User instance;
    private int uid = 10001;
    private String nextLogin = "";
    private GameRoleInfo roleInfo;
    private boolean roleCreated;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void login(Activity activity) {
        String result = nextLogin;
        nextLogin = "";
        if ("cancel".equals(result)) {
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else if ("fail".equals(result)) {
            QuickSDK.getInstance().loginNotifier.onFailed("登录失败", "");
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(account());
        }
    }

    /** "cancel" or "fail": how the next login ends. */
    public void setNextLogin(String result) {
        nextLogin = result;
    }

    public void switchAccount() {
        uid++;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(account());
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
        roleInfo = info;
        roleCreated = isCreate;
    }

    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public boolean isRoleCreated() {
        return roleCreated;
    }

    private UserInfo account() {
        return new UserInfo(String.valueOf(uid), UUID.randomUUID().toString());
    }
}
