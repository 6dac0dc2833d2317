/*
 * Stand-in for the vivo push SDK's public API (not served by Maven Central): no device, no push service.
 */
package com.vivo.push;

/**
 * Told the state of a push action; 0 is success.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
