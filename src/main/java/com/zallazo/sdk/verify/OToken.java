/*
 * Login result bean. fastjson fills uid, token and channel_code from the channel's JSON, and
 * OnlyPlatform.toToken then sets suc and msg.
 */
package com.zallazo.sdk.verify;

/**
 * 登录结果：渠道的uid、token与channel_code
 */
public class OToken {
    /**
     * Derived from whether uid is present, rather than read from the JSON.
     */
    private boolean suc;
    private String msg;
    private String uid;
    private String token;
    /**
     * Underscored so that the JSON key channel_code maps to it through getChannel_code and
     * setChannel_code.
     */
    private String channel_code;
    private String extension;

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
