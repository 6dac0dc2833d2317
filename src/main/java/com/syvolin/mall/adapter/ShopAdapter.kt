/*
 * Binds the detail lines of one order, used as the nested list inside OrderAdapter rows. Each row
 * shows the SKU image and name, a quantity-and-cost summary, and the preferential amount with an
 * optional cash part. Unit text comes from the shared MallFgt.channelExchangeUnit.
 */
package com.syvolin.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.syvolin.mall.MallFgt
import com.syvolin.mall.bean.OrderDetail
import com.syvolin.mall.databinding.ItemShopBinding

class ShopAdapter(
    val glide: RequestManager,
    val mList: MutableList<OrderDetail>
) :
    RecyclerView.Adapter<ShopAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemShopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShopBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mList[position]
        glide.load(itemData.cover).centerCrop().into(holder.binding.itemOrderIcon)
        holder.binding.itemOrderShopName.text = itemData.skuName
        if (itemData.itemTotalPrice.isEmpty() || itemData.itemTotalPrice.toDouble() == 0.0) {
            holder.binding.itemOrderNum.text =
                "共${itemData.num}件  消耗${itemData.itemTotalPreferential}${MallFgt.channelExchangeUnit}"
        } else {
            holder.binding.itemOrderNum.text =
                "共${itemData.num}件  消耗${itemData.itemTotalPreferential}${MallFgt.channelExchangeUnit}+${itemData.itemTotalPrice}元"
        }
        holder.binding.preferential.text = "${itemData.preferential}"
        // Like itemTotalPrice, an empty accountsPayable is treated as zero.
        if (itemData.accountsPayable.isNotEmpty() && itemData.accountsPayable.toDouble() != 0.0) {
            // The "+" appears only when a cash amount follows. The else branch clears the price
            // fields so a recycled holder shows none.
            holder.binding.preferentialUnit.text = MallFgt.channelExchangeUnit + "+"
            holder.binding.price.text = itemData.accountsPayable
            holder.binding.priceUnit.text = "元"
        } else {
            holder.binding.preferentialUnit.text = MallFgt.channelExchangeUnit
            holder.binding.price.text = ""
            holder.binding.priceUnit.text = ""
        }
    }

    override fun getItemCount() = mList.size
}
