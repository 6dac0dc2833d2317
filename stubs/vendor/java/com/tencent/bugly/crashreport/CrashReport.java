/*
 * Stand-in for the Bugly crash-reporting SDK. The real one is served, but it reports to its
 * vendor's servers from inside the library as soon as it starts; the runs here reach no outside
 * host, so this keeps only the call the app makes and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    /** Starts crash reporting for appId; here it only notes that it was asked to. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        android.util.Log.i("CrashReport", "crash reporting not started (stand-in), app " + appId);
    }
}
