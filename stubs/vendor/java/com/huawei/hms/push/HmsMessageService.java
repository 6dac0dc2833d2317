/*
 * Stand-in for the Huawei HMS / AGConnect SDK (not served by Maven Central): no device, no HMS Core, no push service.
 * Nothing binds to or starts this service here, so its callbacks are never called by the stand-in.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The service that receives new push tokens and messages; apps override the callbacks.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
