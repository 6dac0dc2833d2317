/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.c;

import android.content.Context;

/**
 * The push cache over a context.
 */
public class a {
    private final Context context;

    public a(Context context) {
        this.context = context;
    }
}
