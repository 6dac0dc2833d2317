/*
 * Drives a bottom-sheet dialog for one product from a SpuDetailBean. The constructor wires the SKU
 * grid, the quantity buttons, the delivery radio group and the submit button, then shows the
 * dialog. selected and num are its only mutable state. Every change to either one goes through
 * showPrice, which redraws the unit figures and the totals from the selected SKU's first channel.
 */
package com.syvolin.mall.tools

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.RequestManager
import com.syvolin.mall.MallFgt
import com.syvolin.mall.OrderInfo
import com.syvolin.mall.R
import com.syvolin.mall.adapter.ShopTypeAdapter
import com.syvolin.mall.bean.SpuDetailBean
import com.syvolin.mall.databinding.DialogSubmitOrderBinding

/**
 * Exchange dialog of one product, shown at once when built: pick a SKU and a quantity within the
 * product's limits, enter the consignee, pick 快递 (1, checked at the start) or 自提 (2), and
 * submit. onSubmit gets the consignee fields, the delivery type and the one order line (with the
 * quantity); the dialog stays open until dissmissDialog.
 */
class SubmitOrderDialog(
    activity: Activity,
    data: SpuDetailBean,
    glide: RequestManager,
    onSubmit: (consigneeName: String, consigneePhone: String, addr: String, deliveryType: Int, list: List<OrderInfo>) -> Unit
) {
    private val dialog = Dialog(activity, R.style.MyDialogStyle)
    private val binding = DialogSubmitOrderBinding.inflate(LayoutInflater.from(activity))
    /**
     * A new list holding the same SKU objects, so setting select here also changes the beans
     * inside data.
     */
    private val skuList = data.skuList.toMutableList()
    private var selected = 0
    /**
     * Bounds: at least 1 and at least lowerLimit, at most upperLimit. With lowerLimit 0 and
     * upperLimit 3, the buttons move num between 1 and 3; an upperLimit below the starting value
     * leaves the plus button without effect.
     */
    private var num = maxOf(1, data.lowerLimit)

    init {
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        glide.load(data.cover).centerCrop().into(binding.shopImg)
        binding.shopTitleTv.text = data.spuName
        // The first SKU starts selected.
        skuList.forEachIndexed { i, sku -> sku.select = i == 0 }
        binding.rbKd.isChecked = true
        binding.dialogRv.layoutManager = GridLayoutManager(activity, 2)
        // A tap flips only the old and the new entry, keeping exactly one SKU selected, then
        // redraws the grid and reprices for the new SKU.
        binding.dialogRv.adapter = ShopTypeAdapter(activity, glide, data.cover, skuList) { position ->
            skuList[selected].select = false
            skuList[position].select = true
            selected = position
            binding.dialogRv.adapter?.notifyDataSetChanged()
            showPrice()
        }
        binding.numMinusTv.setOnClickListener {
            if (num > maxOf(1, data.lowerLimit)) {
                num--
                showPrice()
            }
        }
        binding.numAddTv.setOnClickListener {
            if (num < data.upperLimit) {
                num++
                showPrice()
            }
        }
        binding.submitOrderTv.setOnClickListener {
            // With an empty SKU list there is nothing to order, so the click is ignored.
            val sku = skuList.getOrNull(selected) ?: return@setOnClickListener
            // The dialog is not dismissed here; the caller closes it through dissmissDialog, so
            // the entered fields survive until then.
            onSubmit(
                binding.consigneeNameEt.text.toString(),
                binding.consigneePhoneEt.text.toString(),
                binding.addrEt.text.toString(),
                if (binding.submitOrderRg.checkedRadioButtonId == R.id.rb_zt) 2 else 1,
                listOf(OrderInfo(sku.skuId.toString(), num))
            )
        }
        showPrice()
        dialog.show()
    }

    /**
     * Shows the selected SKU's points and price (its first channel, as the mall list does) and
     * the totals for the current quantity.
     */
    private fun showPrice() {
        // A SKU without channels, or no SKU at all, shows 0 points and no cash part.
        val channel = skuList.getOrNull(selected)?.skuChannelList?.firstOrNull()
        val value = channel?.value ?: 0
        val price = channel?.price?.toDoubleOrNull() ?: 0.0
        binding.numTv.text = "$num"
        binding.dialogOrderValue.text = "$value"
        binding.orderTotalValueTv.text = "${value * num}"
        // Example: value 100, price "9.90" and num 2 show 200 with the unit plus "+", and 19.80元
        // as the cash total. A price that is missing, unparsable or zero shows points only.
        if (price != 0.0) {
            binding.dialogOrderUnit.text = MallFgt.channelExchangeUnit + "+"
            binding.dialogOrderPrice.text = channel?.price
            binding.dialogOrderPriceUnit.text = "元"
            binding.orderTotalValueUnitTv.text = MallFgt.channelExchangeUnit + "+"
            binding.orderTotalPriceTv.text = String.format("%.2f元", price * num)
        } else {
            binding.dialogOrderUnit.text = MallFgt.channelExchangeUnit
            binding.dialogOrderPrice.text = ""
            binding.dialogOrderPriceUnit.text = ""
            binding.orderTotalValueUnitTv.text = MallFgt.channelExchangeUnit
            binding.orderTotalPriceTv.text = ""
        }
    }

    fun dissmissDialog() {
        dialog.dismiss()
    }
}
