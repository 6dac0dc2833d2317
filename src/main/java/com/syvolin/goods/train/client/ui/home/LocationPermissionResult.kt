package com.syvolin.goods.train.client.ui.home

import android.content.Context
import com.syvolin.goods.train.client.tools.getTianDiTuAddress
import com.syvolin.goods.train.client.tools.location.LocationManagerUtil

/**
 * Called with the permission request result; the four arguments are ignored, so location lookup
 * starts whatever the grant state.
 */
internal class LocationPermissionResult(
    private val fragment: HomeFragment
) : (Boolean, List<String>, List<String>, List<String>) -> Unit {
    override fun invoke(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
        permanentlyDenied: List<String>
    ) {
        val locationManagerUtil = LocationManagerUtil(fragment.requireContext())
        // The context is read again inside the location callback, and the address lookup is
        // skipped if the fragment has detached before the location arrives, as is the address pop
        // if it has detached before the address arrives.
        locationManagerUtil.getLocation { latitude, longitude ->
            val context: Context = fragment.context ?: return@getLocation
            getTianDiTuAddress(
                context,
                latitude.toString(),
                longitude.toString(),
            ) {
                if (fragment.isAdded) fragment.screenAddr()
            }
        }
    }
}
