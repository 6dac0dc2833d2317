/*
 * Stand-in for the Honor push SDK (not served by Maven Central): no device, no push service.
 */
package com.hihonor.push.sdk;

/**
 * The answer to an asynchronous Honor push call.
 */
public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
