/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.restructure.c;

/**
 * The a that a_2 builds around the store a_2.e() returns.
 */
public class b implements a {
    private final com.vivo.push.restructure.b.a store;

    public b(com.vivo.push.restructure.b.a store) {
        this.store = store;
    }
}
