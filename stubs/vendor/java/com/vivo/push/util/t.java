/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class t {
    private static final String TAG = "VivoPush";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }
}
