/*
 * Shows a plain plate list hanging under the search box. It does not change the items' isChecked
 * flags, unlike the fleet-map picker. A tap closes the popup first and then calls listener. It
 * shows itself during construction.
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
import com.syvolin.goods.train.client.databinding.PopSelectCarBinding

/**
 * "My trucks" drop-down under the plate search box: lists carList and hands the tapped item to
 * listener, then closes. It is shown as soon as it is constructed.
 */
class SelectCarPop(
    var context: Context,
    var layout: View,
    var carList: ArrayList<SelectCarNumBeanItem>,
    var listener: (SelectCarNumBeanItem) -> Unit
) : PopupWindow() {
    init {
        val binding = PopSelectCarBinding.inflate(LayoutInflater.from(context))
        // As wide as the search box it hangs under.
        setUp(binding.root, layout.width, ViewGroup.LayoutParams.WRAP_CONTENT, 0xFFFFFFFF.toInt())
        binding.selectCarRv.layoutManager = LinearLayoutManager(context)
        binding.selectCarRv.adapter = CarNumberListAdapter(context, carList) { _, bean ->
            dismiss()
            listener.invoke(bean)
        }
        // The anchor is layout, so the list starts just below the search box.
        showAsDropDown(layout)
    }
}
