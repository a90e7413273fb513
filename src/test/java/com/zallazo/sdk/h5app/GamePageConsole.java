/*
 * Drives h5Activity under Robolectric from standard input. Each line names a bridge method, a
 * WebViewClient event, a view click or a lifecycle step. After running the step, the test idles
 * the main looper and prints only what changed since the previous line: new loads from
 * RecordingWebView's list, new toasts by the shadow toast count, a dialog when the topmost one
 * differs, and the error view when the WebView's parent child count crosses three. The loop ends
 * at the end of input or once the activity finishes.
 */
package com.zallazo.sdk.h5app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravivan.beginftmy.R;
import com.quicksdk.User;
import com.zallazo.sdk.OnlyJSinterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: h5Activity under Robolectric, its Android host, with this console playing the game page
 * (a plain stand-in for the game's server). Each line of standard input is a call of the bridge "OnlySDK"
 * or a host event; after it the main looper runs and the console prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamePageConsole.RecordingWebView.class)
public class GamePageConsole {

    /** The WebView's shadow, keeping every URL the app loads. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so the list outlives each test run; run() clears it before building the
         * activity.
         */
        public static final List<String> LOADED = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Recorded before delegating, so the URLs are kept in load order.
            LOADED.add(url);
            super.loadUrl(url);
        }
    }

    /**
     * Index into LOADED of the next URL still to be printed.
     */
    private int printedUrls;
    /**
     * Last loaded URL that does not start with javascript:; the simulated page events use it as
     * their URL.
     */
    private String pageUrl;
    private boolean errorShown;
    private int printedToasts;
    /**
     * The dialog printed last, compared by identity so that each dialog is printed once.
     */
    private Dialog printedDialog;

    public static void main(String[] args) {
        // Exits with status 0 only when JUnit reports the run as successful.
        System.exit(new JUnitCore().run(GamePageConsole.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        RecordingWebView.LOADED.clear();
        // setup() takes the activity through create, start, resume and its visible step.
        ActivityController<h5Activity> controller = Robolectric.buildActivity(h5Activity.class).setup();
        h5Activity activity = controller.get();
        WebView web = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        OnlyJSinterface page = (OnlyJSinterface) shadowOf(web).getJavascriptInterface("OnlySDK");
        System.out.println("h5Activity started; bridge OnlySDK " + (page != null ? "joined" : "missing"));
        printNews();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // The limit of 2 keeps the argument whole: pay {"price": 6} splits into "pay" and
            // {"price": 6}, spaces included.
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            Object returned = null;
            // Reload count before the command, so a reload the command causes can be detected.
            int reloads = shadowOf(web).getReloadInvocations();
            switch (words[0]) {
                case "androidlog": page.androidlog(arg); break;
                case "login": page.login(); break;
                case "logout": page.logout(); break;
                case "switchlogin": page.switchlogin(); break;
                case "pay": page.pay(arg); break;
                case "submitData": page.submitData(arg); break;
                case "goback": page.goback(); break;
                case "initsdk": page.initsdk(); break;
                case "adinit": page.adinit(); break;
                case "adload": page.adload(arg); break;
                case "adplay": page.adplay(); break;
                case "getDevicesInfo": returned = page.getDevicesInfo(); break;
                case "getChannelMetaData": returned = page.getChannelMetaData(arg); break;
                case "finished": client.onPageFinished(web, pageUrl); break;
                // Reports a load error for the current page URL, with the given code and
                // description.
                case "error": client.onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", pageUrl); break;
                case "retry": activity.findViewById(R.id.online_error_btn_retry).performClick(); break;
                case "back": activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); break;
                case "click": click(arg); break;
                case "switch": User.getInstance().switchAccount(); break;
                case "nextlogin": User.getInstance().setNextLogin(arg); break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                case "stop": controller.stop(); break;
                case "restart": controller.restart(); break;
                case "destroy": controller.pause().stop().destroy(); break;
                default: System.out.println("? " + line);
            }
            // Runs every task the command posted to the main thread, so callbacks and dialogs
            // settle before anything is printed.
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(web).getReloadInvocations() > reloads) {
                // the WebView starts the page again on reload
                System.out.println("[reload] " + pageUrl);
                // Replays the page start that a real WebView would signal; this happens once per
                // command, even if the command caused several reloads.
                client.onPageStarted(web, pageUrl, null);
            }
            if (returned != null) {
                System.out.println("[return] " + returned);
            }
            printNews();
            // The error view counts as shown exactly when the WebView's parent holds three
            // children, and a message prints only when that state changes.
            if (errorShown != (((ViewGroup) web.getParent()).getChildCount() == 3)) {
                errorShown = !errorShown;
                System.out.println(errorShown ? "[view] error_view shown" : "[view] error_view removed");
            }
            // Stops reading input once the activity is finishing or destroyed, for example after
            // destroy.
            if (activity.isFinishing() || activity.isDestroyed()) {
                System.out.println("h5Activity finished");
                return;
            }
        }
    }

    private void printNews() {
        List<String> loaded = RecordingWebView.LOADED;
        for (; printedUrls < loaded.size(); printedUrls++) {
            String url = loaded.get(printedUrls);
            System.out.println("[load] " + url);
            // javascript: URLs are printed but leave pageUrl as it was.
            pageUrl = url.startsWith("javascript:") ? pageUrl : url;
        }
        // Only the latest toast is printed, so several toasts from one command show as one line.
        if (ShadowToast.shownToastCount() > printedToasts) {
            printedToasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = shownDialog();
        // Printed only when the topmost showing dialog is a different object from the one printed
        // last time.
        if (dialog != null && dialog != printedDialog) {
            printedDialog = dialog;
            List<String> texts = new ArrayList<>();
            for (TextView view : shownTexts()) {
                texts.add(view.getText().toString());
            }
            System.out.println("[dialog] " + String.join(" | ", texts) + "   (click WORD to press one)");
        }
    }

    /** The dialog on top: the last shown that still shows. */
    private static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest, so a later dialog that was dismissed does not hide an older
        // one still showing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The texts of the dialog on top, its buttons among them. */
    private static List<TextView> shownTexts() {
        List<TextView> texts = new ArrayList<>();
        Dialog dialog = shownDialog();
        if (dialog != null) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<TextView> texts) {
        // Hidden or gone views and their children are skipped, so only visible buttons can be
        // clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so they are collected here; views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void click(String word) {
        for (TextView view : shownTexts()) {
            // Exact, case-sensitive match; the first match in view-tree order is the one clicked.
            if (view.getText().toString().equals(word)) {
                view.performClick();
                return;
            }
        }
        System.out.println("? no shown button " + word);
    }
}
