/*
 * Stand-in for the vivo push SDK's public API (not served by Maven Central): no device, no push service.
 */
package com.vivo.push.listener;

/**
 * The answer to a query such as PushClient.getRegId.
 */
public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(int errorCode);
}
