/*
 * Only providers that are enabled are tried. When more than one has a cached fix, the newest fix
 * by time wins. With no cached fix, one live update is requested from the first enabled provider,
 * network before GPS. Any SecurityException ends the call without invoking the callback.
 */
package com.syvolin.goods.train.client.tools.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

/**
 * The device's position from the system's location service: the last known fix of the network or
 * GPS provider, else the next one. The callback gets latitude, then longitude; with no provider or
 * no permission it is not called.
 */
class LocationManagerUtil(private val context: Context) {

    /**
     * The lint warning is suppressed because a missing permission is handled by catching
     * SecurityException below.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(callback: (Double, Double) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
        try {
            // Newest cached fix across the enabled providers, or null when none has one.
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) {
                callback(last.latitude, last.longitude)
            } else if (providers.isNotEmpty()) {
                // Delivered once on the main looper, so the callback runs on the UI thread.
                manager.requestSingleUpdate(providers.first(), { location: Location ->
                    callback(location.latitude, location.longitude)
                }, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            // no location permission: no position
        }
    }
}
