/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.util;

import android.content.Context;

/**
 * The SDK's preferences helper over a context.
 */
public class y {
    private final Context context;

    public y(Context context) {
        this.context = context;
    }
}
