/* Stand-in (stubs/) for QuickSDK's channel SDK, a sign-in and billing service no registry serves. */
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
