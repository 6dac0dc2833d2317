/*
 * Stand-in for the AMap location SDK (com.amap.api.location; not served by Maven Central, and not in com.amap.api:map2d): no device, no location fix.
 * Each startLocation reports one location whose error code is non-zero, on the main looper; the
 * privacy statement must have been shown and agreed before a client can be made.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device for its listener.
 */
public class AMapLocationClient {
    /** The error code of every report: no position could be found. */
    private static final int NO_FIX = 1;

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    /**
     * Throws unless updatePrivacyShow and updatePrivacyAgree said the user saw and agreed to the
     * privacy statement.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("location privacy statement not shown or not agreed");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts a single report, always with a non-zero error code and no position, and ignores the
     * option's interval and once-only settings; the AMap SDK instead keeps reporting at the
     * interval unless set to locate once.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    private void report() {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(NO_FIX));
        }
    }
}
