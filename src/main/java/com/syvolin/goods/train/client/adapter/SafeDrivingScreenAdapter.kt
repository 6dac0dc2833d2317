/*
 * Binds each SafeDriveBean to a checkbox that takes its text and checked state from the bean. A
 * click reports the position through lookClick. The adapter never writes isChecked, so the caller
 * keeps the filter state in mList.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.databinding.ItemSafeDrivingScreenBinding

import java.util.ArrayList

/**
 * 安全驾驶筛选值adapter
 */
class SafeDrivingScreenAdapter(
    var context: Context,
    var mList: ArrayList<SafeDriveBean>,//传入数据
    var lookClick: (Int) -> Unit
) : RecyclerView.Adapter<SafeDrivingScreenAdapter.CarListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(ItemSafeDrivingScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val bean = mList[position]
        // The state is reapplied on every bind, so a recycled checkbox shows this bean's value
        // rather than the previous row's.
        holder.binding.itemSafeCb.isChecked = bean.isChecked
        holder.binding.itemSafeCb.setText(bean.txt)
        // The checkbox toggles its own look on click, but the bean stays unchanged unless the
        // caller updates it. The next bind would otherwise restore the old state.
        holder.binding.itemSafeCb.setOnClickListener {
            lookClick.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CarListHolder(val binding: ItemSafeDrivingScreenBinding) : RecyclerView.ViewHolder(binding.root) {}
}
