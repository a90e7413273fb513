/*
 * Read-only view of the manifest meta-data Bundle that OnlySDK loads at application start; every
 * value comes back as text.
 */
package com.zallazo.sdk;

import android.os.Bundle;

/**
 * SDK参数：应用在清单里配置的meta-data
 */
public class SDKParams {
    private final Bundle metaData;

    public SDKParams(Bundle metaData) {
        this.metaData = metaData;
    }

    /**
     * 以文本返回参数值（aapt把数字存为数字），没有这个参数时返回null
     */
    public String getString(String key) {
        Object value = metaData.get(key);
        return value == null ? null : value.toString();
    }
}
