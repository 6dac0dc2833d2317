/*
 * Stand-in for the vivo push SDK's public API (not served by Maven Central): no device, no push service;
 * turning push on reports a failed state, so the app never asks for a registration id. Only the
 * API the app calls is here; the decompiled SDK internals under src/main/java/com/vivo/push are
 * not served by it.
 */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

/**
 * The process-wide vivo push client.
 */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private static final int NOT_SUPPORTED = -1;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The config is ignored in this stub, while vivo's client sets itself up from it.
     */
    public void initialize(PushConfig config) {
    }

    /**
     * Reports a non-zero (failed) state at once: there is no push service to turn on.
     */
    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    /**
     * Reports the failure at once: nothing was registered, so there is no id.
     */
    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(NOT_SUPPORTED);
    }
}
