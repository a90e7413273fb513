/*
 * Adapts the QuickSDK channel SDK to the OnlySDK layer. init registers listeners for init, login,
 * account switch, logout, payment and exit, and hooks lifecycle forwarding. It then stores the
 * product code and key and starts SDK init. The listeners turn QuickSDK outcomes into OnlySDK
 * callbacks carrying a numeric result code or a JSON login payload. login, logout and exit call
 * straight into QuickSDK, while submit and pay first translate the game's role and order objects
 * into QuickSDK entities. submit stores the role creation time, which pay later reuses.
 */
package com.zallazo.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class wlhdSDK {
    public static wlhdSDK instance;
    private String productCode;
    private String productKey;
    /**
     * Set by submit and read by pay; it is null until submit has run at least once.
     */
    private String roleCreateTime;
    private static final int MAX_INIT_RETRIES = 3;
    /**
     * Counts retries after a failed init; each init call resets it to zero before the first
     * attempt.
     */
    private int initRetries;
    /**
     * Lazily created on the first call; the same object then serves init, login, payment and exit.
     */
    public static wlhdSDK getInstance(){
        if(instance == null){
            instance = new wlhdSDK();
        }
        return instance;
    }

    public void init(SDKParams params){
        // Listeners are registered before Sdk init is started at the end of this method, so the
        // init outcome already has a receiver.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Result codes sent to OnlySDK: 1 init success, 2 init failure, and below them 5
                // login or switch failure, 6 cancel, 10 pay success, 11 pay failure and 33 pay
                // cancel.
                OnlySDK.getInstance().onResult(1,"suc");
            }

            @Override
            public void onFailed(String message, String trace) {
                OnlySDK.getInstance().onResult(2,"fail");
                // A failed init reports code 2 and retries with the same product code and key,
                // at most MAX_INIT_RETRIES times per init.
                if (initRetries++ < MAX_INIT_RETRIES) {
                    Sdk.getInstance().init(OnlySDK.getInstance().getContext(),
                            productCode,
                            productKey);
                }
            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                String userid = userInfo.getUID(); // 用户ID
                String token = userInfo.getToken(); // Token

                // Builds the login payload with uid, token and channel_code, where channel_code is
                // the channel type turned into a string. A JSON error is only logged, and whatever
                // was put so far is still passed on.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("uid", userid);
                    jsonObject1.put("token", token);
                    jsonObject1.put("channel_code", Extend.getInstance().getChannelType() + "");
                } catch (JSONException e) {
                    Log.e("SDK", e.toString());
                }
                OnlySDK.getInstance().onLoginResult(jsonObject1.toString());
            }

            @Override
            public void onCancel() {
                OnlySDK.getInstance().onResult(6,"cancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                OnlySDK.getInstance().onResult(5,"fail");
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                OnlySDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                String userid = userInfo.getUID(); // 用户ID
                String token = userInfo.getToken(); // Token

                // Same payload as login, but delivered through onSwitchAccount instead of
                // onLoginResult.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("uid", userid);
                    jsonObject1.put("token", token);
                    jsonObject1.put("channel_code", Extend.getInstance().getChannelType() + "");
                } catch (JSONException e) {
                    Log.e("SDK", e.toString());
                }
                OnlySDK.getInstance().onSwitchAccount(jsonObject1.toString());
            }

            @Override
            public void onCancel() {
                OnlySDK.getInstance().onResult(6,"switch cancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                OnlySDK.getInstance().onResult(5,"switch fail");
            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                OnlySDK.getInstance().onResult(10,"suc");
            }

            @Override
            public void onCancel(String cpOrderID) {
                OnlySDK.getInstance().onResult(33,"cancel");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                OnlySDK.getInstance().onResult(11,"fail");
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier(){
            @Override
            public void onSuccess() {
                //退出应用代码
                OnlySDK.getInstance().getContext().finish();
                // After the activity is finished, the whole process is killed, so nothing in this
                // app keeps running after a confirmed exit.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        // Forwards each lifecycle event and activity result, after the adapter's own handling, to
        // the matching QuickSDK Sdk method with the OnlySDK activity as context.
        OnlySDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                Sdk.getInstance().onActivityResult(OnlySDK.getInstance().getContext(), requestCode, resultCode, data);
            }
            @Override
            public void onPause() {
                super.onPause();
                Sdk.getInstance().onPause(OnlySDK.getInstance().getContext());
            }

            @Override
            public void onResume() {
                super.onResume();
                Sdk.getInstance().onResume(OnlySDK.getInstance().getContext());
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                Sdk.getInstance().onNewIntent(intent);
            }

            @Override
            public void onStop() {
                super.onStop();
                Sdk.getInstance().onStop(OnlySDK.getInstance().getContext());
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                Sdk.getInstance().onDestroy(OnlySDK.getInstance().getContext());
            }

            @Override
            public void onRestart() {
                super.onRestart();
                Sdk.getInstance().onRestart(OnlySDK.getInstance().getContext());
            }

            @Override
            public void onCreate() {
                super.onCreate();
                Sdk.getInstance().onCreate(OnlySDK.getInstance().getContext());
            }

            @Override
            public void onStart() {
                super.onStart();
                Sdk.getInstance().onStart(OnlySDK.getInstance().getContext());
            }
        });

        // Code and key are stored before the first attempt because the init-failure listener reads
        // these fields for its retries. Resetting the counter here gives every init call a fresh
        // allowance.
        productCode = params.getString("productCode");
        productKey = params.getString("productKey");
        initRetries = 0;
        Sdk.getInstance().init(OnlySDK.getInstance().getContext(),
                productCode,
                productKey);
    }

    /**
     * Opens the QuickSDK login; the outcome arrives later through the login listener registered in
     * init.
     */
    public void login(){
        User.getInstance().login(OnlySDK.getInstance().getContext());
    }

    public void submit(UserExtraData data){
        // Kept as text for later pay calls, which carry no creation time of their own.
        roleCreateTime = data.getRoleCreateTime()+"";
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(data.getServerID() + ""); // 服务器ID
        gameRoleInfo.setServerName(data.getServerName()); // 服务器名称
        gameRoleInfo.setGameRoleName(data.getRoleName()); // 角色名称
        gameRoleInfo.setGameRoleID(data.getRoleID()); // 角色ID
        // Balance, gender, power and friend list are fixed values rather than taken from the data.
        gameRoleInfo.setGameBalance("0"); // 用户游戏币余额
        gameRoleInfo.setVipLevel(data.getVip()); // vip等级
        gameRoleInfo.setGameUserLevel(data.getRoleLevel()); // 角色等级
        gameRoleInfo.setPartyName(data.getPartyName()); // 帮派
        gameRoleInfo.setRoleCreateTime(data.getRoleCreateTime() + ""); // 角色创建时间

        gameRoleInfo.setPartyId(data.getPartyID()); // 帮派ID
        gameRoleInfo.setGameRoleGender("男"); // 角色性别
        gameRoleInfo.setGameRolePower("38"); // 玩家战力
        gameRoleInfo.setPartyRoleId(data.getPartyID()); // 角色在帮派中的ID
        gameRoleInfo.setPartyRoleName(data.getPartyMasterName()); // 角色在帮派中的名称
        gameRoleInfo.setProfessionId(data.getProfessionID()); // 角色职业ID
        gameRoleInfo.setProfession(data.getProfessionName()); // 角色职业名称
        gameRoleInfo.setFriendlist("无"); // 游戏好友关系列表
        // 类型2为创建角色，3和4为进入游戏与角色升级
        if(data.getDataType() == 2){
            User.getInstance().setGameRoleInfo(OnlySDK.getInstance().getContext(), gameRoleInfo, true);
        }
        if(data.getDataType() == 3 || data.getDataType() == 4){
            User.getInstance().setGameRoleInfo(OnlySDK.getInstance().getContext(), gameRoleInfo, false);
        }
    }

    public void pay(PayParams payParams) {
        Log.i("OnlySDK","游戏币数量"+payParams.getPrice()/10);
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(payParams.getServerId()); // 服务器ID
        gameRoleInfo.setServerName(payParams.getServerName()); // 服务器名称
        gameRoleInfo.setGameRoleName(payParams.getRoleName()); // 角色名称
        gameRoleInfo.setGameRoleID(payParams.getRoleId()); // 角色ID
        gameRoleInfo.setGameUserLevel(payParams.getRoleLevel() + ""); // 角色等级
        gameRoleInfo.setVipLevel(payParams.getVip()); // vip等级
        gameRoleInfo.setGameBalance("0"); // 用户游戏币余额
        gameRoleInfo.setPartyName("无"); // 帮派
        // Party name is fixed, and the creation time comes from the last submit, not from
        // payParams.
        gameRoleInfo.setRoleCreateTime(roleCreateTime); // 角色创建时间

        // Price is divided by 10 for the item count and by 100 for the amount. A price of 600
        // gives a count of 60 and an amount of 6.0. The cast to double keeps fractions, so 650
        // gives a count of 65 and an amount of 6.5.
        OrderInfo order = new OrderInfo(); // 订单信息
        order.setCpOrderID(payParams.getOrderID()); // CP订单号
        order.setGoodsName(payParams.getProductName()); // 商品名称
        order.setCount(payParams.getPrice()/10); // 购买数量
        Log.i("OnlySDK","游戏币数量"+payParams.getPrice()/10);
        order.setAmount((double) payParams.getPrice() / 100); // 支付金额
        Log.i("OnlySDK", "Amount = " + (double) payParams.getPrice() / 100);
        order.setGoodsID(payParams.getProductId()); // 商品ID
        order.setGoodsDesc(payParams.getProductDesc()); // 商品描述
        order.setExtrasParams(payParams.getExtension());
        // The raw price is also passed unchanged, alongside the derived count and amount.
        order.setPrice(payParams.getPrice());
        Payment.getInstance().pay(OnlySDK.getInstance().getContext(), order, gameRoleInfo);
    }


    /**
     * The result comes back through the logout listener, which calls OnlySDK.onLogout on success.
     */
    public void logout() {
        User.getInstance().logout(OnlySDK.getInstance().getContext());
    }


    /**
     * If QuickSDK reports that it shows its own exit dialog, exit is called directly. Otherwise a
     * local confirm dialog is shown, exit runs only from its positive button, and cancel just
     * closes it.
     */
    public void exit() {
        //退出弹窗
        if(QuickSDK.getInstance().isShowExitDialog())
        {
            Sdk.getInstance().exit(OnlySDK.getInstance().getContext());
        }
        else
        {
            new AlertDialog.Builder(OnlySDK.getInstance().getContext())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(OnlySDK.getInstance().getContext());
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }
}
