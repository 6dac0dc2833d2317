/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;

/**
 * The outer class of the profile-id Runnables e (add), f (delete) and g (delete all).
 */
public class d {

    /**
     * Sends the profile-id request with its code (1 add, 2 delete, 3 delete all, with an empty id).
     * There is no push service to send it to, so nothing is sent and the callback is not told.
     */
    static void access$3700(d outer, String profileId, IPushRequestCallback callback, int code) {
    }
}
