/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push;

/**
 * The k that a_2 builds over the push cache and the store a_2.e() returns.
 */
public class z implements k {
    private final com.vivo.push.c.a pushCache;
    private final com.vivo.push.restructure.b.a store;

    public z(com.vivo.push.c.a pushCache, com.vivo.push.restructure.b.a store) {
        this.pushCache = pushCache;
        this.store = store;
    }
}
