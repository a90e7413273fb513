/*
 * Looks up resources by name through a new instance per call, and offers static helpers that read
 * the application's manifest meta-data.
 */
package com.zallazo.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 按名字查应用的资源ID，读取应用的meta-data
 */
public class Utils {
    private final Context context;

    private Utils(Context context) {
        this.context = context;
    }

    public static Utils getInstance(Context context) {
        // Builds a new instance on every call; nothing is cached.
        return new Utils(context);
    }

    public int getId(String name, String type) {
        // Returns 0 when the app package has no resource of that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getMetaDataInt(Context context, String key) {
        // A missing key reads as 0.
        return getMetaData(context).getInt(key);
    }

    public static boolean getMetaDataBoolean(Context context, String key) {
        // A missing key reads as false.
        return getMetaData(context).getBoolean(key);
    }

    public static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Never returns null: a missing meta-data block or a missing package both give an
            // empty Bundle.
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
