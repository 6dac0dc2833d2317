/*
 * Binds commodity cards from a list that may hold null entries; a null slot keeps its row but
 * hides its content. Each bind loads the cover through the shared Glide RequestManager. It reads
 * only the first entry of firstSku.skuChannelList for the points value and the cash price. Taps on
 * the exchange button pass the adapter position to onClick. Every field is rewritten on each bind,
 * so a recycled holder never keeps data from an earlier row.
 */
package com.syvolin.mall.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.syvolin.mall.MallFgt
import com.syvolin.mall.bean.CommodityListBeanItem
import com.syvolin.mall.databinding.ItemMallBinding

class MallAdapter(
    val glide: RequestManager,
    val mList: MutableList<CommodityListBeanItem?>,
    val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<MallAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mList[position]?.let {
            holder.binding.itemMallExchange.setOnClickListener {
                onClick(position)
            }
            glide.load(it.cover).centerCrop().into(holder.binding.itemMallImg)
            // Set back to visible here because a recycled holder may have been hidden by a null
            // entry.
            holder.binding.itemMallCl.visibility = View.VISIBLE
            holder.binding.itemMallSpuName.text = it.spuName
            holder.binding.itemMallSalesVolume.text = "已有${it.salesVolume}人兑换"
            holder.binding.itemMallValue.text = "${it.firstSku.skuChannelList[0].value}"
            // A nonzero cash price shows the unit plus "+", then the price and 元. For example,
            // price "9.9" gives "<unit>+", "9.9", "元". A zero price clears both price fields. The
            // price must parse as a number.
            if (it.firstSku.skuChannelList[0].price.toDouble() != 0.0) {
                holder.binding.itemMallUnit.text =
                    MallFgt.channelExchangeUnit + "+"
                holder.binding.itemMallPrice.text = it.firstSku.skuChannelList[0].price
                holder.binding.itemMallPriceUnit.text = "元"
            } else {
                holder.binding.itemMallUnit.text =
                    MallFgt.channelExchangeUnit
                holder.binding.itemMallPrice.text = ""
                holder.binding.itemMallPriceUnit.text = ""
            }
            holder.binding.itemMallUnderPrice.text = "${it.firstSku.underlinedPrice}元"
            // Assigning flags replaces all of them, leaving only anti-aliasing and strike-through.
            holder.binding.itemMallUnderPrice.paint.flags =
                Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        } ?: let {
            holder.binding.itemMallCl.visibility = View.GONE
        }
    }

    override fun getItemCount() = mList.size
}
