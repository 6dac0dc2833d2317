/*
 * Shows a drop-down list of plates under the anchor view. A tap moves the checked mark to the
 * tapped item, closes the popup and passes the item to listener. The popup shows itself in init,
 * so the anchor must already be attached to a window.
 */
package com.syvolin.goods.train.client.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolin.goods.train.client.adapter.CarNumberListAdapter
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.PopCarListBinding

/**
 * Plate picker of the fleet map: lists carList under the plate label; the tapped item is marked
 * checked (the others unchecked) and handed to listener, then the popup closes. It is shown as
 * soon as it is constructed.
 */
class SelectCarNumberPop(
    var context: Context,
    var layout: View,
    var carList: ArrayList<SelectCarNumBeanItem>,
    var listener: (SelectCarNumBeanItem) -> Unit
) : PopupWindow() {
    init {
        val binding = PopCarListBinding.inflate(LayoutInflater.from(context))
        // Wraps its content and uses an opaque white background.
        setUp(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0xFFFFFFFF.toInt())
        binding.popCarRv.layoutManager = LinearLayoutManager(context)
        binding.popCarRv.adapter = CarNumberListAdapter(context, carList) { _, bean ->
            carList.forEach { it.isChecked = it === bean }
            // The popup closes before listener runs, so listener may open another popup without
            // the two overlapping.
            dismiss()
            listener.invoke(bean)
        }
        // Runs during construction, so building the object is enough to show it.
        showAsDropDown(layout)
    }
}
