/*
 * Stand-in for an internal type of the vivo push SDK (not served by Maven Central), with only the members
 * the decompiled SDK files under src/main/java/com/vivo/push call: no device, no push service.
 */
package com.vivo.push.restructure.b;

/**
 * The b that a_2 makes with no arguments.
 */
public class f implements b {
}
