/*
 * Plain order bean that fastjson fills from the page's pay JSON; OnlyPlatform hands it to
 * IPay.pay. toString writes it back out as JSON.
 */
package com.zallazo.sdk;

import com.alibaba.fastjson.JSON;

/**
 * 支付参数，由页面的JSON填充
 */
public class PayParams {
    private String orderID;
    private int price;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Typed String here, while UserExtraData keeps serverID as an int.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Typed int here, while UserExtraData keeps roleLevel as a String.
     */
    private int roleLevel;
    private String vip;
    /**
     * Free-form text that goes to the channel unchanged as part of the order passed to IPay.pay.
     */
    private String extension;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so JSON keys follow the getter names:
        // getOrderID gives "orderID" and getProductId gives "productId". Null strings are omitted
        // by default.
        return JSON.toJSONString(this);
    }
}
