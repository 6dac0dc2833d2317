/*
 * Stand-in for the Huawei HMS / AGConnect SDK (not served by Maven Central): no device, no HMS Core, no push service.
 * No message ever arrives, so a message carries nothing.
 */
package com.huawei.hms.push;

/**
 * A push message given to HmsMessageService.onMessageReceived.
 */
public class RemoteMessage {
}
