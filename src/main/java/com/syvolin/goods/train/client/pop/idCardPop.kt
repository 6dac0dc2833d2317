/*
 * Shows a full-screen dimmed sheet under the anchor listing the user's identities. IdCardAdapter
 * reports the tapped position. listener gets that position before the popup closes.
 */
package com.syvolin.goods.train.client.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolin.goods.train.client.adapter.IdCardAdapter
import com.syvolin.goods.train.client.bean.UserIdentityBeanItem
import com.syvolin.goods.train.client.databinding.PopIdcardBinding

/**
 * Drops down below layout with the user's identities; a tap on one passes its position to
 * listener and closes the popup, a tap outside the list only closes it. Shown on construction.
 */
class idCardPop(
    var context: Context,
    var layout: View,
    var list: ArrayList<UserIdentityBeanItem>,
    var listener: (position: Int) -> Unit
) : PopupWindow() {
    init {
        val binding = PopIdcardBinding.inflate(LayoutInflater.from(context))
        // Fills the parent with translucent black, so the screen behind stays visible but dimmed.
        setUp(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0x50000000)
        // popAddressLay is the root backdrop; a tap that misses the list lands here and closes the
        // popup.
        binding.popAddressLay.setOnClickListener { dismiss() }
        binding.popIdcardRv.layoutManager = LinearLayoutManager(context)
        binding.popIdcardRv.adapter = IdCardAdapter(context, list) {
            // listener runs before dismiss, the reverse of the plate popups.
            listener(it)
            dismiss()
        }
        // Zero offsets put the sheet right at the anchor's lower-left corner.
        showAsDropDown(layout, 0, 0)
    }
}
