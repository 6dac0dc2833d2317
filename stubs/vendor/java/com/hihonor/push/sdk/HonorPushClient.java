/*
 * Stand-in for the Honor push SDK (not served by Maven Central): no device, no push service;
 * it answers that Honor push is not supported, so the app's plain branch runs.
 */
package com.hihonor.push.sdk;

import android.content.Context;

/**
 * The process-wide Honor push client.
 */
public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private static final int NOT_SUPPORTED = -1;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /**
     * False: this device has no Honor push service.
     */
    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    /**
     * Does nothing in this stub, while the Honor SDK starts its push client here.
     */
    public void init(Context context, boolean autoInitEnabled) {
    }

    /**
     * Reports the failure to the callback at once: there is no token.
     */
    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(NOT_SUPPORTED, "Honor push is not supported here");
    }
}
