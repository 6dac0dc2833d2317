/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.restructure.b;

import com.vivo.push.util.y;

/**
 * The store a_2 builds over the preferences helper.
 */
public class d implements a {
    private final y spUtils;

    public d(y spUtils) {
        this.spUtils = spUtils;
    }
}
