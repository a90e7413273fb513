/* Stand-in (stubs/) for QuickSDK's channel SDK, a sign-in and billing service no registry serves. */
package com.quicksdk;

public class Extend {
    private static Extend instance;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /** The stand-in channel's number. */
    public int getChannelType() {
        return 1;
    }
}
