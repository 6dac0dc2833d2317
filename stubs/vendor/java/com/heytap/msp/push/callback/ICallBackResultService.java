/*
 * Stand-in for the OPPO Heytap push SDK (not served by Maven Central): no device, no push service.
 */
package com.heytap.msp.push.callback;

/**
 * Told the results of Heytap push calls; code 0 is success.
 */
public interface ICallBackResultService {
    void onRegister(int code, String registerId, String packageName, String miniPackageName);

    void onUnRegister(int code, String packageName, String miniPackageName);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message, String packageName, String miniPackageName);
}
