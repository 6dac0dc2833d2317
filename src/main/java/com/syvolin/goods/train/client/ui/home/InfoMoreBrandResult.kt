/*
 * On RESULT_OK, takes the brand name, brand id and series id from a brand picker's result. It
 * shows the name in the given TextView and passes all three values to the fragment's info pop.
 */
package com.syvolin.goods.train.client.ui.home

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.TextView

internal class InfoMoreBrandResult(
    private val view: TextView,
    private val fragment: HomeFragment
) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val brandName = data?.getStringExtra("brandName")
            val brandId = data?.getStringExtra("brandId")!!
            val seriesId = data?.getStringExtra("seriesId")!!
            view.text = brandName
            // When infoPop is null, the TextView still shows the new name.
            fragment.infoPop?.setZHCBrand(brandName.toString(),brandId,seriesId)
        }
    }
}
