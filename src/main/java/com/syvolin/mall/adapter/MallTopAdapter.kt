/*
 * Binds non-null featured commodity entries. Unlike MallAdapter, it always shows the unit with "+"
 * and a cash price in 元, even when that price is zero. A tap anywhere on itemMallTopLl passes the
 * position to onClick.
 */
package com.syvolin.mall.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.syvolin.mall.MallFgt
import com.syvolin.mall.bean.CommodityListBeanItem
import com.syvolin.mall.databinding.ItemMallTopBinding

class MallTopAdapter(
    val glide: RequestManager,
    val mList: MutableList<CommodityListBeanItem>,
    val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<MallTopAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMallTopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMallTopBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val it = mList[position]
        holder.binding.itemMallTopLl.setOnClickListener {
            onClick(position)
        }
        glide.load(it.cover).centerCrop().into(holder.binding.itemMallTopImg)
        holder.binding.itemMallTopName.text = it.spuName
        // Only the first channel entry is read, so skuChannelList must not be empty or this
        // throws.
        holder.binding.itemMallTopValue.text = "${it.firstSku.skuChannelList[0].value}"
        holder.binding.itemMallTopUnit.text = MallFgt.channelExchangeUnit + "+"
        holder.binding.itemMallTopPrice.text = it.firstSku.skuChannelList[0].price
        holder.binding.itemMallTopPriceUnit.text = "元"
        holder.binding.itemMallTopUnderPrice.text = "${it.firstSku.underlinedPrice}元"
        // Replaces every paint flag with anti-aliasing and strike-through, so the underlined price
        // is drawn struck out. The flags are set again on each bind.
        holder.binding.itemMallTopUnderPrice.paint.flags =
            Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun getItemCount() = mList.size
}
