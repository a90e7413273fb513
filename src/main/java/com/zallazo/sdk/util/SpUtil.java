/*
 * Static boolean reads and writes on named preference files. init must have run first, or the
 * static context is null.
 */
package com.zallazo.sdk.util;

import android.content.Context;

/**
 * SharedPreferences读写；上下文由OnlyApplication启动时给出
 */
public class SpUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean getBoolean(String file, String key) {
        // A key that was never written reads as false.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setBoolean(String file, String key, boolean value) {
        // apply() writes to disk in the background, while reads see the new value immediately.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
