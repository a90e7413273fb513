/*
 * Hosts an HTML5 game in a full-screen WebView and connects it to a native platform SDK. onCreate
 * builds the layout, configures the WebView through init, and then either shows a consent dialog
 * or starts SDK initialization. The SDK's init callback loads the game URL, and checkInit sends a
 * one-time init message to the page once the init code is 1 and the page has finished loading.
 * Later SDK events (login, logout, pay, ads, account switch) reach the page the same way: a string
 * resource is formatted with the event data and loaded into the WebView. Lifecycle callbacks are
 * forwarded to the SDK singleton, and the static isInit and isLogin flags are reset when the
 * activity is destroyed.
 */
package com.zallazo.sdk.h5app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dravivan.beginftmy.R;
import com.zallazo.sdk.OnlyJSinterface;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.dialog.SYDialog;
import com.zallazo.sdk.platform.OnlyExitListener;
import com.zallazo.sdk.platform.OnlyInitListener;
import com.zallazo.sdk.platform.OnlyPlatform;
import com.zallazo.sdk.util.CommParams;
import com.zallazo.sdk.util.SpUtil;
import com.zallazo.sdk.util.Utils;
import com.zallazo.sdk.verify.OToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class h5Activity extends Activity {


    /**
     * Log tag used by most messages here; a few calls log under "OnlySdk" instead.
     */
    private static String TAG="OnlySDK";
    /**
     * Filled from the package manager in init; it stays an empty string if the package lookup
     * fails.
     */
    private String versionname;
    /**
     * Bridge object that page JavaScript sees under the name "OnlySDK".
     */
    private OnlyJSinterface jsInterface;
    /**
     * Static, so it outlives an instance until onDestroy clears it; checkInit uses it to send the
     * init message at most once.
     */
    public static boolean isInit=false;
    /**
     * Static login flag: set on successful login, cleared on logout, in onCreate, onRestart and
     * onDestroy.
     */
    public static boolean isLogin=false;
    private WebView gameWebView; //游戏主界面
    /**
     * Code from the SDK init callback; it is 0 until that callback runs, and both checkInit and
     * sdkInit treat 1 as success.
     */
    private int initCode; //初始化情况
    /**
     * Init message from the SDK, passed to the page together with initCode.
     */
    private String initMsg;
    /**
     * Set by onPageFinished; checkInit waits for it before sending the init message.
     */
    private boolean isPageFinished;

    private ImageView ivSplash;
    private ImageView ivLogo;


    /**
     * Overlay shown while a page loads and hidden when loading finishes.
     */
    private RelativeLayout loading_over;
    /**
     * Error view, inflated lazily by initErrorPage and reused for later errors.
     */
    private View mErrorView;
    boolean mIsErrorPage;

    /**
     * Resolves views by resource name through Utils, configures the WebView, installs its clients,
     * reads the version name and gives the WebView focus. It must run after setContentView, since
     * it uses findViewById, and before sdkInit, whose callbacks all use gameWebView.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init(){
        gameWebView = findViewById(Utils.getInstance(this).getId("webview","id"));
        loading_over=findViewById(Utils.getInstance(this).getId("loading_over","id"));

        jsInterface=new OnlyJSinterface(this,gameWebView);
        WebSettings webSettings=gameWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Registered before any URL is loaded, so the first page can already call the bridge.
        gameWebView.addJavascriptInterface(jsInterface,"OnlySDK");

        //设置可以支持缩放
        webSettings.setUseWideViewPort(true);
        // 扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置可访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);

        //支持自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // On API 16 and above the setter is called directly; older versions look it up by
        // reflection, and each failure is only logged, so init carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        } else {
            // 旧版本通过反射调用
            try {
                Method method = gameWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(gameWebView.getSettings(), true);
                }
            } catch (NoSuchMethodException e) {
                Log.e(TAG, e.getMessage() + "");
            } catch (InvocationTargetException e) {
                Log.e(TAG, e.getMessage() + "");
            } catch (IllegalAccessException e) {
                Log.e(TAG, e.getMessage() + "");
            }
        }

        gameWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e(TAG,url);
                // Hiding the overlay and setting isPageFinished must come before checkInit, which
                // returns early until the page is marked finished.
                loading_over.setVisibility(View.GONE);
                isPageFinished=true;
                // One of two triggers for the init handshake; onInitResult is the other, and
                // whichever arrives last gets past the checks.
                checkInit();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading_over.setVisibility(View.VISIBLE);
                // The parent is cast to LinearLayout; a count of three is taken to mean
                // showErrorPage inserted its view at index 0, which is removed so the new load is
                // visible.
                LinearLayout contentView = (LinearLayout) gameWebView.getParent();
                if(contentView.getChildCount() == 3){
                    contentView.removeViewAt(0);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //show 404

                showErrorPage();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns the default result, so the WebView handles navigation itself.
                return super.shouldOverrideUrlLoading(view, url);

            }
        });


        gameWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to logcat with its level and source location, then
                // default handling runs.
                Log.e(TAG, "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "("
                        + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);

            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        OnlySDK.getInstance().getCurrChannel();

        // The version name comes from the package's own PackageInfo; a missing package only prints
        // a stack trace.
        PackageManager packageManager=getPackageManager();
        versionname="";
        try {
            PackageInfo packageInfo=packageManager.getPackageInfo(getPackageName(),0);
            versionname=packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Focus goes to the WebView so key and touch input reach the game page.
        gameWebView.setFocusable(true);
        gameWebView.setFocusableInTouchMode(true);
        gameWebView.requestFocus();
    }


    /**
     * If the stored flag "isAgreePrivate" under "setting" is true, the SDK starts at once.
     * Otherwise a dialog that neither back nor an outside tap can dismiss forces a choice: agree
     * stores the flag and starts the SDK, cancel ends the process. On this path the SDK never
     * starts without consent.
     */
    private void showPrivateDialog(){
        boolean isAgree = SpUtil.getBoolean("setting", "isAgreePrivate");
        if(isAgree) {
            sdkInit();
        }else{


            // Channel id from manifest meta-data, substituted into both the agreement URL and the
            // privacy URL.
            int link_id = Utils.getMetaDataInt(this, "begindChannelId");


            new SYDialog.Builder(this)
                    .setDialogView(R.layout.layout_dialog_default)          //设置dialog布局文件
                    .setAnimStyle(R.style.begind_translate_style)        //设置动画
                    //dialog宽度占屏幕宽度的比例
                    .setScreenWidthP(0.85f)

                    //居中
                    .setGravity(Gravity.CENTER)

                    //背景色
                    .setWindowBackgroundP(0.5f)

                    //按返回按钮是否可以取消dialog
                    //默认true
                    .setCancelable(false)

                    //点击外部， dialog是否消失
                    //默认为true
                    .setCancelableOutSide(false)


                    //监听dialog关闭
                    .setOnDismissListener(
                            dialog ->
                                    Log.d("OnlySdk",  " dialog dismissed")
                    )


                    //builder child view and click
                    .setBuildChildListener((dialog1, view, layoutResId) -> {

                        TextView tvContent = view.findViewById(R.id.tv_dialog_content);
                        SpannableStringBuilder builder = new SpannableStringBuilder();

                        // The agreement text is a string resource looked up by name; the spans
                        // below index into it.
                        builder.append(getResources().getString(Utils.getInstance(this).getId("begind_agreement", "string")));

                        // Clickable span over characters 44 to 49 (end exclusive). These offsets
                        // must match the resource text: otherwise the link lands on the wrong
                        // words, and setSpan throws if the text is shorter than 50 characters.
                        builder.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View view) {

                                String url = getString(Utils.getInstance(h5Activity.this).getId("url_agreement", "string"), link_id);

                                toWebView(url);

                            }

                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                                textPaint.setColor(Color.RED);
                                textPaint.setUnderlineText(false);
                            }

                        }, 44, 50, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // Second span over characters 51 to 56, opening the privacy URL; it has
                        // the same red, not underlined style.
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {

                                String url = getString(Utils.getInstance(h5Activity.this).getId("url_privacy", "string"), link_id);
                                toWebView(url);

                            }

                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                                textPaint.setUnderlineText(false);
                                textPaint.setColor(Color.RED);
                            }
                        }, 51, 57, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        tvContent.setText(builder);
                        // Without LinkMovementMethod the TextView would not deliver clicks to the
                        // ClickableSpans.
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        Button btn_ok = view.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(view2 -> {
                            // The flag is stored before sdkInit runs, so later launches skip the
                            // dialog.
                            SpUtil.setBoolean("setting", "isAgreePrivate", true);
                            dialog1.dismiss();
                            sdkInit();
                        });

                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                        tv_cancel.setOnClickListener(view2 -> {
                            dialog1.dismiss();
                            finish();
                            // System.exit after finish ends the whole process instead of only this
                            // activity.
                            System.exit(0);
                        });


                    }).show();



        }

    }
    /**
     * Hands the URL to whichever external activity handles ACTION_VIEW; any exception, such as no
     * handler being available, is logged and ignored.
     */
    final void toWebView(String url){

        Log.d("OnlySdk index:",url);
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }catch(Exception e){
            Log.e("OnlySdk open url error",e.toString());
        }
    }


    /**
     * Sends the init message only when all three checks pass: initCode is 1, the page has
     * finished, and nothing was sent yet. Example: if init returns 1 before the page loads, the
     * call from onInitResult stops at the isPageFinished check, and onPageFinished later passes
     * all three.
     */
    public void checkInit(){
        Log.e(TAG,"init_i:"+initCode);
        if(initCode!=1){
            return;
        }
        if(!isPageFinished){
            return;
        }
        if(isInit){
            return;
        }
        // isInit is set before the message is built, so any later call returns early even if
        // building the JSON fails.
        isInit = true;
        JSONObject jsonObject =null;
        try {
            jsonObject=new JSONObject();
            jsonObject.put("os", "android");
            jsonObject.put("appID", OnlySDK.getInstance().getAppID());
            jsonObject.put("channelID", OnlySDK.getInstance().getCurrChannel());
        }catch (Exception e){
            Log.e(TAG,"channelId json err");
        }
        Log.e(TAG,"send init suc");
        // str_init is a format string that takes the code, the message and the JSON text; the
        // formatted result is loaded into the WebView as a URL.
        gameWebView.loadUrl(getString(Utils.getInstance(this).getId("str_init","string"),initCode,initMsg,jsonObject.toString()));


        //init device info
        CommParams.init(this);
    }
    /**
     * Inflates the error view only once; its retry button reloads the current page in the WebView.
     */
    protected void initErrorPage() {
        if(this.mErrorView == null) {
            this.mErrorView = View.inflate(this, R.layout.error_view, null);
            RelativeLayout reload = mErrorView.findViewById(R.id.online_error_btn_retry);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gameWebView.reload();
                }
            });
            this.mErrorView.setOnClickListener(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "h5 onActivityResult requestCode=" + requestCode + " resultCode= "+ resultCode);
        // Every activity result is passed to the SDK singleton after the superclass call.
        OnlySDK.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Empty, so the default back behavior never finishes the activity; back presses are handled in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and requestWindowFeature are applied before setContentView; requesting a
        // feature after content is set throws.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Utils.getInstance(this).getId("activity_h5","layout"));

        // Resets per-launch state; isLogin is static and could otherwise carry over from an
        // earlier instance.
        initCode=0;
        isLogin=false;

        ivSplash=findViewById(Utils.getInstance(this).getId("iv_splash","id"));
        // The splash image is shown only when the manifest meta-data isShowSplash is true; a
        // failure to set the drawable is only logged.
        if(Utils.getMetaDataBoolean(this,"isShowSplash")){
            ivSplash.setVisibility(View.VISIBLE);
            try {
                 int resId = Utils.getInstance(this).getId("ic_splash", "drawable");
                ivSplash.setImageResource(resId);
            }catch (Exception e){
                Log.d("OnlySdk","set splash image error:"+e.toString());
            }
        }
        ivLogo =findViewById(Utils.getInstance(this).getId("iv_logo","id"));
        if(!Utils.getMetaDataBoolean(this,"isShowLogo")){
            ivLogo.setVisibility(View.GONE);
        }

        init();
        // The manifest flag isShowPrivateDialog chooses between the consent path and starting the
        // SDK directly.
        if(Utils.getMetaDataBoolean(this,"isShowPrivateDialog")) {
            showPrivateDialog();
        }else{
            sdkInit();
        }

    }

    @Override
    public void onDestroy() {
        // Clears the static flags so a new instance can run the init handshake again.
        isInit = false;
        h5Activity.isLogin = false;
        gameWebView.removeAllViews();
        gameWebView.destroy();
        OnlySDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and handed to the SDK's exit flow; the confirm dialog
        // appears only if the SDK calls onGameExit. The positive button just closes the dialog,
        // and the neutral button finishes the activity and ends the process.
        if(keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){

            OnlyPlatform.getInstance().exitSDK(new OnlyExitListener() {
                @Override
                public void onGameExit() {
                    AlertDialog.Builder builder =new AlertDialog.Builder(h5Activity.this);
                    builder.setTitle("退出确认");
                    builder.setMessage("道友大大，现在还早，要不要再玩一会？");
                    builder.setCancelable(true);

                    builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            System.exit(0);
                        }
                    });
                    builder.show();

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The lifecycle overrides from here on forward each event to the SDK singleton next to the
        // superclass call.
        OnlySDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        OnlySDK.getInstance().onPause();
        Log.e(TAG, "h5 pause");
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnlySDK.getInstance().onRequestPermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onRestart() {
        // A restart clears the login flag before the SDK is told.
        isLogin=false;
        OnlySDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.e(TAG, "h5 resume");
        OnlySDK.getInstance().onResume();
        try {
            // Focus is taken back on resume so the WebView keeps receiving input; failures are
            // only logged.
            if (!gameWebView.hasFocus()) {
                gameWebView.requestFocus();
            }
        }catch(Exception e){
            Log.e(TAG,"h5 resume error:"+e.toString());
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        OnlySDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.e(TAG, "h5 stop");
        OnlySDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only on API levels above KITKAT (19). The immersive full-screen flags are set again on
        // every focus change.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Does nothing once init has succeeded (initCode 1). Otherwise it registers a listener in
     * which each event formats a named string resource with its data and loads the result into the
     * WebView.
     */
    public void sdkInit(){
        if(initCode==1) return;
        OnlyPlatform.getInstance().init(this, new OnlyInitListener() {
            @Override
            public void onAdResult(final int code, final String msg) {
                Log.e(TAG,"onAdResult : i="+code+",  msg="+msg);
                // Posting makes loadUrl run on the WebView's UI thread, whichever thread delivered
                // the ad result; the other callbacks call loadUrl directly.
                gameWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_ad_res","string"),code,msg));
                    }
                });


            }

            @Override
            public void onInitResult(int code, String msg) {
                // The game URL loads for any code. Example: with code 0 the page loads, but
                // checkInit never sends the init message.
                initCode=code;
                initMsg=msg;
                String url=OnlyPlatform.getInstance().getH5gameUrl();
                Log.d(TAG,"open gameUrl ="+url);
                gameWebView.loadUrl(url);
                checkInit();
            }

            @Override
            public void onLoginResult(int code, final OToken otoken) {
                Log.e(TAG, "code = "+code);
                if(null!=otoken){
                    if(otoken.isSuc()){
                        isLogin=true;
                        // The JSON round trip makes a separate token, so clearing its extension
                        // leaves the SDK's object unchanged; the page gets the token without the
                        // extension.
                        OToken otoken1= JSON.parseObject(JSON.toJSONString(otoken),OToken.class);
                        otoken1.setExtension("");
                        String json = JSON.toJSONString(otoken1);
                        Log.e(TAG,"login succ");
                        gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_login_succ","string"),json));
                    }else{
                        // On failure a toast shows the SDK message, and the page receives the code
                        // and that message; a null token sends the literal "failed" instead.
                        String msg = otoken.getMsg();
                        Log.e(TAG, "login_failed ");
                        Log.e(TAG, "msg = "+msg);
                        Toast.makeText(h5Activity.this,msg,Toast.LENGTH_LONG).show();
                        gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_login_failed","string"),code,msg));
                    }
                }else{
                    Log.e(TAG, "login_failed otoken ");
                    gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_login_failed","string"),code,"failed"));
                }

            }

            @Override
            public void onLogout() {
                isLogin=false;
                Log.e(TAG, "onLogout");
                gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_logout","string")));
            }

            @Override
            public void onPayResult(int code, String msg) {
                gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_pay","string"),code,msg));
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {

            }

            @Override
            public void onResult(int code, String msg) {
                Log.e(TAG,"onResult : i="+code+",  msg="+msg);
                gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_sdk_res","string"),code,msg));
            }

            @Override
            public void onSwitchAccount(OToken otoken) {
                // Unlike login, a successful switch sends the whole token, extension included; a
                // failure sends only "failed".
                if(otoken.isSuc()){
                    String json = JSON.toJSONString(otoken);
                    gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_switch_succ","string"),json));
                }else{
                    gameWebView.loadUrl(getString(Utils.getInstance(h5Activity.this).getId("str_switch_failed","string"),"failed"));
                }
            }
        });
    }

    /**
     * Inserts the error view at index 0 of the WebView's LinearLayout parent. When there are
     * already three children, the view at index 0 is removed first, so repeated errors do not
     * stack; mIsErrorPage then records that the error view is shown.
     */
    public void showErrorPage(){


        LinearLayout webParentView = (LinearLayout)gameWebView.getParent();
        initErrorPage();
        if(webParentView.getChildCount() == 3) {
            webParentView.removeViewAt(0);
        }

        LinearLayout.LayoutParams errorParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        webParentView.addView(mErrorView, 0, errorParentParam);
        this.mIsErrorPage = true;
    }

}
