/*
 * Stand-in for the AMap location SDK (com.amap.api.location; not served by Maven Central, and not in com.amap.api:map2d): no device, no location fix.
 * A reported location: latitude and longitude as in android.location.Location, and an error code
 * that is 0 only for a real fix.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * One location report of an AMapLocationClient.
 */
public class AMapLocation extends Location {
    private final int errorCode;

    AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
