/*
 * Lists safe-driving records. Each row shows the vehicle number, the time, the address, the speed
 * text and the explanation of one SafeDrivingItem. The row icon is picked from the record type. A
 * tap passes the row position to the Click function, and mList is only read.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.SafeDrivingItem
import com.syvolin.goods.train.client.databinding.ItemSafeDrivingListBinding

/**
 * 安全驾驶列表
 */
class SafeDringListAdapter(
    var context: Context,
    var mList: List<SafeDrivingItem>,//传入数据
    Click: (Int) -> Unit
) : RecyclerView.Adapter<SafeDringListAdapter.CarListHolder>() {

    /**
     * This holds the constructor's Click parameter, which is copied in init and called by each
     * row's tap listener.
     */
    var Click: (Int) -> Unit //Click事件的处理

    init {
        this.Click = Click//函数实现的赋值
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(ItemSafeDrivingListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val bean = mList[position]
        holder.binding.carNumber.text = bean.vehicleNo
        holder.binding.violationDate.text = bean.dateTime
        holder.binding.itemSafeTitleTv.text = bean.address
        // The speed is appended between fixed text, so a speed of 60 displays as "车速60km/h".
        holder.binding.itemSafeContentTv.text = "车速" + bean.speed + "km/h"
        holder.binding.itemSafeTipTv.text = bean.explain
        // Only the exact string "0" selects ic_cs, and any other recordType falls back to ic_pl.
        val imgId = if (bean.recordType == "0") R.mipmap.ic_cs else R.mipmap.ic_pl
        holder.binding.itemSafeNewsReadImg.setImageResource(imgId)
        holder.binding.itemSafeRl.setOnClickListener {
            Click.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CarListHolder(val binding: ItemSafeDrivingListBinding) : RecyclerView.ViewHolder(binding.root) {}
}
