/*
 * Stand-in for the Huawei HMS / AGConnect SDK (not served by Maven Central): no device, no HMS Core, no push service.
 * Asking for a push token fails with ApiException, as on a device without HMS Core.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Hands out the push token of this app.
 */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * Always throws: there is no push service to issue a token.
     */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push is not supported here: no push token for app " + appId);
    }
}
