/*
 * Stand-in for the Xiaomi MiPush SDK (not served by Maven Central): no device, no push service;
 * registering does nothing, so no registration id is ever delivered.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Entry point of MiPush.
 */
public class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
