/*
 * Exposes JavaScript-callable methods to a WebView so page script can drive login, logout, account
 * switch, payment, role data reporting, ads and navigation. Each call either forwards to the
 * OnlyPlatform or OnlyAdvertise singletons, first parses a JSON string into a params object, or
 * reads values from OnlySDK and CommParams to hand back. Methods that touch the WebView or show an
 * ad post that work to the activity's UI thread, because bridge calls arrive off it. The activity
 * and WebView given to the constructor are held for the object's lifetime.
 */
package com.zallazo.sdk;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallazo.sdk.h5app.h5Activity;
import com.zallazo.sdk.platform.OnlyPlatform;
import com.zallazo.sdk.plugin.OnlyAdvertise;
import com.zallazo.sdk.util.CommParams;
import com.zallazo.sdk.util.Utils;

public class OnlyJSinterface {
    private WebView mWebview;
    private Activity mContext;
    /**
     * Time of the last accepted login request in milliseconds; starting at zero lets the first
     * call through.
     */
    private long lastToLoginTime = 0;
    public OnlyJSinterface(Activity _activity,WebView _webview){
        mContext = _activity;
        mWebview = _webview;
    }

    @JavascriptInterface
    public void androidlog(String msg){
        Log.e("OnlySDK",msg);
    }

    @JavascriptInterface
    public void switchlogin(){
        OnlyPlatform.getInstance().switchAccount();
    }

    @JavascriptInterface
    public void login(){
        Log.e("OnlySDK","login");
        // Login requests are dropped until the H5 activity reports init done, and are then
        // throttled. If the last accepted call was at 10000, a call at 11000 is ignored (gap 1000
        // < 1500), while one at 11600 goes through and becomes the new reference.
        if(!h5Activity.isInit){
            return ;
        }
        long cur = System.currentTimeMillis();
        if(cur - lastToLoginTime < 1500){
            return;
        }
        lastToLoginTime = cur;
        OnlyPlatform.getInstance().login(mContext);
    }

    @JavascriptInterface
    public void logout(){
        OnlyPlatform.getInstance().logout();
    }

    @JavascriptInterface
    public void pay(String msg){
        // The JSON text from the page is parsed and mapped field by field onto PayParams before
        // the platform pay call.
        PayParams params = JSON.toJavaObject(JSONObject.parseObject(msg),PayParams.class);
        Log.e("OnlySDK",params.toString());
        OnlyPlatform.getInstance().pay(mContext,params);
    }

    @JavascriptInterface
    public void submitData(String msg){
        Log.e("OnlySDK",msg);
        UserExtraData data = JSON.toJavaObject(JSONObject.parseObject(msg),UserExtraData.class);
        Log.e("OnlySDK",data.toString());
        OnlyPlatform.getInstance().submitExtraData(data);
    }

    @JavascriptInterface
    public void goback(){
        Log.e("OnlySDK","go back");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebview.goBack();
            }
        });
    }

    @JavascriptInterface
    public void initsdk(){
        Log.e("OnlySDK","initsdk");
        org.json.JSONObject jsonObject = null;
        try {
            jsonObject = new org.json.JSONObject();
            jsonObject.put("os","android");
            jsonObject.put("appID",OnlySDK.getInstance().getAppID());
            jsonObject.put("channelID",OnlySDK.getInstance().getCurrChannel());
        }catch (Exception e){
            Log.e("OnlySDK","channelId json err");
        }
        final org.json.JSONObject finalJsonObject = jsonObject;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies to the page by formatting the str_init resource string with 1, "unkown"
                // and the JSON holding os, appID and channelID, then loading the result into the
                // WebView.
                mWebview.loadUrl(mContext.getString(Utils.getInstance(mContext).getId("str_init","string"),1,"unkown"
                        ,finalJsonObject.toString()));
            }
        });

    }

    @JavascriptInterface
    public void adload(String config){
        Log.e("OnlySDK","ad = " + config);
        AdvertiseEntity entity = JSON.toJavaObject(JSONObject.parseObject(config),AdvertiseEntity.class);
        OnlyAdvertise.getInstance().loadVideo(entity);
    }

    @JavascriptInterface
    public void adplay(){
        Log.d("OnlySDK","call adplay");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnlyAdvertise.getInstance().showVideo(1,"extra");
            }
        });
    }

    @JavascriptInterface
    public void adinit(){
        Log.d("OnlySDK","call adinit");
        OnlyAdvertise.getInstance().initAd();
    }

    @JavascriptInterface
    public String getDevicesInfo(){
        return CommParams.getDeviceJson();
    }

    @JavascriptInterface
    public String getChannelMetaData(String key){
        Log.e("OnlySDK","----getChannelMetaData:"+key);
        // The empty string is returned when the SDK params lookup throws, so the page always gets
        // a string back.
        String value = "";
        try {
            Log.e("OnlySDK","----start get MetaData ");
            value += OnlySDK.getInstance().getSDKParams().getString(key);
            Log.e("OnlySDK","value:" + value);
            Log.e("OnlySDK",key+ "---"+value);
        }catch (Exception e){
            Log.e("OnlySDK",e.toString());
            e.printStackTrace();
        }
        return value;
    }

}
