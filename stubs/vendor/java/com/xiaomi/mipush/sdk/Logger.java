/*
 * Stand-in for the Xiaomi MiPush SDK (not served by Maven Central): no device, no push service;
 * the stand-in writes no log, so the logger is not kept.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Where MiPush writes its log.
 */
public class Logger {

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
