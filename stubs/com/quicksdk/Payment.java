/* Stand-in (stubs/) for QuickSDK's channel SDK, a sign-in and billing service no registry serves:
 * it keeps the last order and role and answers unpaid; only a test's own setPaid(true) makes it pay. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static Payment instance;
    private boolean paid;
    private OrderInfo order;
    private GameRoleInfo roleInfo;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        this.order = order;
        this.roleInfo = roleInfo;
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "未支付", "");
        }
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
