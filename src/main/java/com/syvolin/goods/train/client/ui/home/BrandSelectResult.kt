/*
 * Handles the result of a brand picker for HomeFragment: when the result is RESULT_OK it marks the
 * car type, adds screen views, stores the brand and series ids and refreshes; any other result
 * leaves the fragment unchanged.
 */
package com.syvolin.goods.train.client.ui.home

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.Tools

internal class BrandSelectResult(
    private val fragment: HomeFragment
) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            fragment.carType = "1"
            fragment.addView(Tools.ScreenType.C_L_L_X, fragment.getString(R.string.Q_Y_C))
            val brandName = data?.getStringExtra("brandName")
            // A null intent or a missing brandId or seriesId extra throws here, before any
            // refresh.
            fragment.brandId = data?.getStringExtra("brandId")!!
            fragment.seriesId = data?.getStringExtra("seriesId")!!
            fragment.addView(Tools.ScreenType.P_P, brandName.toString())
            // Runs last, after carType, brandId and seriesId are set.
            fragment.smart.RefreshData()
        }
    }
}
