/*
 * Binds one order per row, showing its creation time and delivery state. Each row nests a
 * ShopAdapter for the order's detail lines. The cancel button passes the row position to onClick
 * and is shown only while deliveryStatus is 0.
 */
package com.syvolin.mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.syvolin.mall.bean.OrderInfoListData
import com.syvolin.mall.databinding.ItemMallOrderBinding

class OrderAdapter(
    val glide: RequestManager,
    val mList: MutableList<OrderInfoListData>,
    val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMallOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMallOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mList[position]
        holder.binding.createTime.text = itemData.createTime
        // 0 maps to awaiting shipment, 1 to shipped, and any other value to closed.
        holder.binding.deliveryType.text = when (itemData.deliveryStatus) {
            0 -> "待发货"
            1 -> "已发货"
            else -> "已关闭"
        }
        holder.binding.orderCancel.visibility =
            if (itemData.deliveryStatus == 0) View.VISIBLE else View.GONE
        // A new nested adapter is built on every bind from a copy of orderDetailList. Later
        // changes to that list do not reach the nested adapter.
        holder.binding.itemOrderRv.adapter = ShopAdapter(glide, itemData.orderDetailList.toMutableList())

        holder.binding.orderCancel.setOnClickListener {
            onClick(position)
        }
    }

    override fun getItemCount() = mList.size
}
