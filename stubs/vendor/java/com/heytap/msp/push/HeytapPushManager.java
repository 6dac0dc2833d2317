/*
 * Stand-in for the OPPO Heytap push SDK (not served by Maven Central): no device, no push service;
 * registering reports a failed code to the callback, so no register id reaches the app.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Entry point of Heytap push.
 */
public class HeytapPushManager {
    private static final int NOT_SUPPORTED = -1;

    private HeytapPushManager() {
    }

    /**
     * Does nothing in this stub, while the Heytap SDK sets up its push client here.
     */
    public static void init(Context context, boolean debugMode) {
    }

    /**
     * Reports a non-zero (failed) code at once: there is no push service to register with.
     */
    public static void register(Context context, String appKey, String appSecret,
                                ICallBackResultService callback) {
        callback.onRegister(NOT_SUPPORTED, null, null, null);
    }

    /**
     * Does nothing: there are no push notifications to ask permission for.
     */
    public static void requestNotificationPermission() {
    }
}
