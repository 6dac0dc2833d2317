/*
 * Stand-in for the AMap location SDK (com.amap.api.location; not served by Maven Central, and not in com.amap.api:map2d): no device, no location fix.
 */
package com.amap.api.location;

/**
 * Told each location an AMapLocationClient reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
