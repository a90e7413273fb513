/*
 * Drives h5Activity under Robolectric and checks the javascript: URLs its WebView loads, which are
 * how bridge calls and channel callbacks reach the page. start() builds the activity and fetches
 * the object the page sees as OnlySDK. startGame() first stores privacy consent and then fires
 * onPageFinished, so the game URL and the init callback are both in place before a check runs.
 * Loads are read from the static LOADED list of GamePageConsole.RecordingWebView. The Payment,
 * User and Sdk singletons keep their state between tests, so tests reset or clear what they rely
 * on.
 */
package com.zallazo.sdk.h5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravivan.beginftmy.R;
import com.dravivan.ftmyol.nearme.gamecenter.wxapi.WXEntryActivity;
import com.dravivan.ftmyol.nearme.gamecenter.wxapi.WXPayEntryActivity;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.zallazo.sdk.OnlyJSinterface;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.dialog.SYDialog;
import com.zallazo.sdk.util.SpUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** What the app does, each through h5Activity and its bridge "OnlySDK" as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamePageConsole.RecordingWebView.class)
public class H5GameTest {
    /**
     * The first URL the activity loads once consent is known; most checks compare the first entry
     * of LOADED against it.
     */
    private static final String GAME_URL = "http://localhost:8080/index.html";
    private static final String IDS = "{\"os\":\"android\",\"appID\":\"10086\",\"channelID\":\"1001\"}";
    /**
     * The page gets this call only after channel init and a page finish have both happened; IDS,
     * the OS, app ID and channel ID as JSON, is its third argument.
     */
    private static final String INIT = "javascript:onInitResult(1,'suc'," + IDS + ")";
    /**
     * A price of 600 is expected to become an order amount of 6.0 and a count of 60, as the pay
     * test asserts.
     */
    private static final String PAY = "{\"orderID\":\"o1\",\"price\":600,\"productName\":\"钻石\"}";
    /**
     * Static, so it collects loads from every activity built in a test; it is cleared before each
     * test and again in the middle of the init test.
     */
    private static final List<String> LOADED = GamePageConsole.RecordingWebView.LOADED;

    private ActivityController<h5Activity> controller;
    private h5Activity activity;
    private WebView web;
    private OnlyJSinterface page;

    @Before
    public void clearLoads() {
        LOADED.clear();
    }

    /**
     * The singletons outlive a test, so a paid flag or queued login result left here would change
     * the outcome of the next test.
     */
    @After
    public void closeActivity() {
        Payment.getInstance().setPaid(false);
        User.getInstance().setNextLogin("");
        // Some tests destroy the activity themselves, so it is torn down here only while still
        // alive.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume; the bridge is then looked up by
     * the name the page uses, so page is null if the activity never added it.
     */
    private void start() {
        controller = Robolectric.buildActivity(h5Activity.class).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.webview);
        page = (OnlyJSinterface) shadowOf(web).getJavascriptInterface("OnlySDK");
    }

    /**
     * Consent is stored before start, so no consent dialog appears and the game URL loads at once.
     */
    private void startGame() {
        SpUtil.setBoolean("setting", "isAgreePrivate", true);
        start();
        pageFinished();
    }

    /**
     * Stands in for the WebView finishing a page; the activity waits for this before it sends
     * init.
     */
    private void pageFinished() {
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    /**
     * Idling the main looper runs loads posted from the bridge first; on an empty LOADED the index
     * is -1 and get throws.
     */
    private String last() {
        shadowOf(Looper.getMainLooper()).idle();
        return LOADED.get(LOADED.size() - 1);
    }

    /**
     * dataType picks the role action: in the submitData test 2 creates a role, 3 and 4 update it,
     * and 5 leaves it untouched.
     */
    private static String role(int type) {
        return "{\"dataType\":" + type + ",\"serverID\":1,\"roleID\":\"r1\",\"roleCreateTime\":1700000000}";
    }

    @Test
    public void startShowsGameWebViewWithBridgeSplashAndLogo() {
        start();
        assertNotNull(page);
        ImageView splash = activity.findViewById(R.id.iv_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(R.drawable.ic_splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_logo).getVisibility());
    }

    @Test
    public void metaDataHidesLogoAndSkipsConsentDialog() {
        // The meta-data is edited in the shadow package manager before start, so the activity
        // reads the changed flags.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;
        metaData.putBoolean("isShowLogo", false);
        metaData.putBoolean("isShowPrivateDialog", false);
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(GAME_URL, last());
    }

    @Test
    public void consentLinksOpenPagesAgreeStartsInitAndLaterStartSkipsDialog() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SYDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        // Characters 44 to 56 are the two 6-character titles joined by one character, so the links
        // start at 44 and 51.
        assertEquals("《用户协议》和《隐私政策》", text.subSequence(44, 57).toString());
        String[] pages = {"http://localhost:8080/agreement.html?channelId=1001", "http://localhost:8080/privacy.html?channelId=1001"};
        int[] starts = {44, 51};
        for (int i = 0; i < 2; i++) {
            // Each link is found by its own 6-character range; index 0 is the only span expected
            // there.
            ClickableSpan link = text.getSpans(starts[i], starts[i] + 6, ClickableSpan.class)[0];
            TextPaint paint = new TextPaint();
            link.updateDrawState(paint);
            assertEquals(Color.RED, paint.getColor());
            link.onClick(content);
            // Both pages carry channelId=1001 from the channel meta-data.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(pages[i], opened.getDataString());
        }
        // Nothing loads while consent is pending.
        assertTrue(LOADED.isEmpty());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpUtil.getBoolean("setting", "isAgreePrivate"));
        assertEquals(GAME_URL, last());

        controller.pause().stop().destroy();
        start();
        // Consent is saved, so the second start shows no new dialog and the latest dialog is still
        // the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(GAME_URL, last());
    }

    @Test
    public void initSendsStrInitOnceBothInitAndPageFinishHaveCome() {
        start();
        // This page finish arrives before consent, so nothing has loaded yet and it triggers
        // nothing.
        pageFinished();
        assertTrue(LOADED.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Agreeing loads the game and, with the page finish already seen, sends init right after
        // it.
        assertEquals(Arrays.asList(GAME_URL, INIT), LOADED);
        JSONObject device = JSON.parseObject(page.getDevicesInfo());
        assertEquals("robolectric", device.getString("model"));
        assertTrue(device.getIntValue("screenWidth") > 0);
        // A second page finish adds nothing, so init is sent once per activity.
        pageFinished();
        assertEquals(2, LOADED.size());

        controller.pause().stop().destroy();
        LOADED.clear();
        // With consent stored, the new activity loads the game at once but holds init until its
        // own page finish.
        start();
        assertEquals(GAME_URL, last());
        pageFinished();
        assertEquals(Arrays.asList(GAME_URL, INIT), LOADED);
    }

    @Test
    public void failedChannelInitRetriesThreeTimesThenStops() {
        // Without productKey, Sdk.init reports failure instead of success.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.remove("productKey");
        // OnlySDK is handed the application again after the key is removed.
        OnlySDK.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
        startGame();
        // The first load plus three reloads after failed inits, and no onInitResult at all.
        assertEquals(Arrays.asList(GAME_URL, GAME_URL, GAME_URL, GAME_URL), LOADED);
    }

    @Test
    public void loginSendsChannelAccountOnlyAfterInitAndNotTwiceWithin1500ms() throws Exception {
        SpUtil.setBoolean("setting", "isAgreePrivate", true);
        start();
        // Before the page has finished, login sends nothing beyond the game URL.
        page.login();
        assertEquals(GAME_URL, last());
        pageFinished();
        page.login();
        String url = last();
        assertTrue(url, url.startsWith("javascript:onLoginSuccess("));
        // The token JSON is the text between the first '(' and the final ')'.
        JSONObject token = JSON.parseObject(url.substring(url.indexOf('(') + 1, url.length() - 1));
        assertTrue(token.getBooleanValue("suc"));
        assertNotNull(token.getString("uid"));
        assertNotNull(token.getString("token"));
        // Matches the channel number 1 returned by Extend.getChannelType.
        assertEquals("1", token.getString("channel_code"));
        assertEquals("", token.getString("extension"));
        assertTrue(h5Activity.isLogin);
        int loads = LOADED.size();
        // A second login within 1500 ms is dropped and loads nothing.
        page.login();
        assertEquals(loads, LOADED.size());
        // Waits past the 1500 ms window so the next login is handled.
        Thread.sleep(1600);
        User.getInstance().setNextLogin("cancel");
        page.login();
        // A cancelled login reports code 6 and a failed one code 5.
        assertEquals("javascript:onLoginFailed(6,'failed')", last());
    }

    @Test
    public void failedLoginSendsLoginFailed() {
        startGame();
        User.getInstance().setNextLogin("fail");
        page.login();
        assertEquals("javascript:onLoginFailed(5,'failed')", last());
    }

    @Test
    public void logoutSendsStrLogout() {
        startGame();
        page.logout();
        assertEquals("javascript:onLogout()", last());
    }

    @Test
    public void payIsUnpaidUnlessTheTestPaysAndTakesCountAndAmountFromPrice() {
        startGame();
        page.pay(PAY);
        // The payment singleton is unpaid by default, so the page gets code 11; once paid it gets
        // code 10.
        assertEquals("javascript:onPayResult(11,'fail')", last());
        OrderInfo order = Payment.getInstance().getOrder();
        assertEquals("o1", order.getCpOrderID());
        assertEquals(60, order.getCount());
        assertEquals(6.0, order.getAmount(), 0);
        Payment.getInstance().setPaid(true);
        page.pay(PAY);
        assertEquals("javascript:onPayResult(10,'suc')", last());
    }

    @Test
    public void submitDataCreatesOrUpdatesByTypeAndPayCarriesRoleCreateTime() {
        startGame();
        page.submitData(role(2));
        assertTrue(User.getInstance().isRoleCreated());
        assertEquals("r1", User.getInstance().getRoleInfo().getGameRoleID());
        GameRoleInfo previous = User.getInstance().getRoleInfo();
        // Types 3 and 4 each update with a new role object that is not marked as created.
        for (int type : new int[] {3, 4}) {
            page.submitData(role(type));
            assertFalse(User.getInstance().isRoleCreated());
            assertNotSame(previous, User.getInstance().getRoleInfo());
            previous = User.getInstance().getRoleInfo();
        }
        page.submitData(role(5));
        // Type 5 leaves the same role object in place.
        assertSame(previous, User.getInstance().getRoleInfo());
        page.pay(PAY);
        // The pay call passes the latest role, whose numeric create time arrives as text.
        assertEquals("1700000000", Payment.getInstance().getRoleInfo().getRoleCreateTime());
    }

    @Test
    public void channelAccountSwitchSendsSwitchSuccAndPageSwitchIsNotSupported() {
        startGame();
        int loads = LOADED.size();
        // A switch asked for by the page loads nothing; only the channel's own switch reaches the
        // page.
        page.switchlogin();
        assertEquals(loads, LOADED.size());
        User.getInstance().switchAccount();
        String url = last();
        assertTrue(url, url.startsWith("javascript:onSwitchAccount({") && url.contains("\"suc\":true"));
    }

    @Test
    public void backKeyExitsThroughWlhdConfirmDialog() {
        startGame();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The exit work is posted, so the looper is idled before checking that the activity
        // finishes and the process is killed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void adsReportEachStepAndTheRewardAtTheEnd() {
        startGame();
        page.adinit();
        assertEquals("javascript:onAdResult(1,'init suc')", last());
        page.adplay();
        // Playing before any load reports code 0; after a load, play reports the reward from the
        // loaded JSON.
        assertEquals("javascript:onAdResult(0,'no video loaded')", last());
        page.adload("{\"videoId\":\"v1\",\"reward\":\"100钻石\"}");
        assertEquals("javascript:onAdResult(1,'load suc:v1')", last());
        page.adplay();
        assertEquals("javascript:onAdResult(1,'reward:100钻石,extra')", last());
    }

    @Test
    public void channelMetaDataIsTextAndMissingKeyIsNull() {
        startGame();
        assertEquals("wlhd_product_code", page.getChannelMetaData("productCode"));
        assertEquals("1001", page.getChannelMetaData("begindChannelId"));
        // A missing key gives the text "null", not a null reference.
        assertEquals("null", page.getChannelMetaData("missing"));
    }

    @Test
    public void initsdkSendsStrInitAgain() {
        startGame();
        page.initsdk();
        // A later init reports 'unkown' as the message.
        assertEquals("javascript:onInitResult(1,'unkown'," + IDS + ")", last());
    }

    @Test
    public void gobackMovesWebViewBackOnUiThreadAndAndroidlogLogs() throws Exception {
        startGame();
        shadowOf(web).pushEntryToHistory(GAME_URL);
        shadowOf(web).pushEntryToHistory("http://localhost:8080/shop.html");
        // goback is called off the main thread, as the page's bridge calls are.
        Thread bridge = new Thread(page::goback);
        bridge.start();
        bridge.join();
        // The URL is unchanged until the main looper runs, which shows the move back is posted to
        // the UI thread.
        assertEquals("http://localhost:8080/shop.html", web.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GAME_URL, web.getUrl());
        page.androidlog("page says hi");
        assertTrue(ShadowLog.getLogsForTag("OnlySDK").stream().anyMatch(log -> log.msg.equals("page says hi")));
    }

    @Test
    public void loadErrorShowsErrorViewRetryReloadsAndNextPageStartRemovesIt() {
        startGame();
        LinearLayout parent = (LinearLayout) web.getParent();
        View loading = activity.findViewById(R.id.loading_over);
        assertEquals(View.GONE, loading.getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Two errors for one URL add only one error view, making three children.
        client.onReceivedError(web, -2, "offline", GAME_URL);
        client.onReceivedError(web, -2, "offline", GAME_URL);
        assertEquals(3, parent.getChildCount());
        // The error view sits at index 0, ahead of the loading view.
        parent.getChildAt(0).findViewById(R.id.online_error_btn_retry).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // A new page start removes the error view and shows the loading view again.
        client.onPageStarted(web, GAME_URL, null);
        assertEquals(2, parent.getChildCount());
        assertSame(loading, parent.getChildAt(0));
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    @Test
    public void otherChannelResultSendsSdkRes() {
        startGame();
        // A result code with no handler of its own is passed on as onSdkResult.
        OnlySDK.getInstance().onResult(99, "other");
        assertEquals("javascript:onSdkResult(99,'other')", last());
    }

    @Test
    public void lifecycleReachesTheChannelSdk() {
        List<String> events = Sdk.getInstance().getLifecycle();
        // The Sdk singleton keeps its list across tests, so it is cleared first.
        events.clear();
        SpUtil.setBoolean("setting", "isAgreePrivate", true);
        start();
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        // The list starts at onStart: onCreate is not passed on to the channel.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"), events);
    }

    @Test
    public void wxCallbackActivitiesAreDeclaredAndStart() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(WXEntryActivity.class, WXPayEntryActivity.class)) {
            Activity wx = Robolectric.buildActivity(type).setup().get();
            // Each of the two activities must be exported, and each finishes during setup.
            assertTrue(wx.getPackageManager().getActivityInfo(new ComponentName(wx, type), 0).exported);
            assertTrue(wx.isFinishing());
        }
    }
}
