/*
 * Offers three region scopes on a dimmed full-screen sheet: the whole country, the province and
 * the city. The province and city text is read from Tools once, when the popup is built. Every
 * choice goes through select, which reports the type and the text and then closes the popup.
 */
package com.syvolin.goods.train.client.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.syvolin.goods.train.client.databinding.PopAddressBinding
import com.syvolin.goods.train.client.tools.Tools

/**
 * The region filter: the whole country (type 1), the province (type 2) or the city (type 3) of
 * the user's location, as Tools keeps them. listener gets the type and the text to show; a
 * province or city that is not known yet is not offered. Shown on construction.
 */
class infoAddressPop(
    var context: Context,
    var layout: View,
    var listener: (type: Int, text: String) -> Unit
) : PopupWindow() {
    init {
        val binding = PopAddressBinding.inflate(LayoutInflater.from(context))
        // Fills the parent with translucent black; a tap anywhere outside the three labels closes
        // it through popAddressLay.
        setUp(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0x50000000)
        binding.popAddressLay.setOnClickListener { dismiss() }
        // Read once, so an address that Tools learns while the popup is open does not appear until
        // a new popup is built.
        val province = Tools.getScreenProvince()
        val city = Tools.getScreenCity()
        binding.popAddressGuoTv.text = "全国"
        binding.popAddressShengTv.text = province
        binding.popAddressShiTv.text = city
        // An empty province hides its label, so the type 2 choice cannot be picked. The city label
        // works the same way on the next line.
        binding.popAddressShengTv.visibility = if (province.isEmpty()) View.GONE else View.VISIBLE
        binding.popAddressShiTv.visibility = if (city.isEmpty()) View.GONE else View.VISIBLE
        // The country choice is always shown and always sends type 1 with its fixed label.
        binding.popAddressGuoTv.setOnClickListener { select(1, "全国") }
        binding.popAddressShengTv.setOnClickListener { select(2, province) }
        binding.popAddressShiTv.setOnClickListener { select(3, city) }
        showAsDropDown(layout, 0, 0)
    }

    /**
     * Every label ends here, so listener always runs before the popup closes.
     */
    private fun select(type: Int, text: String) {
        listener(type, text)
        dismiss()
    }
}
