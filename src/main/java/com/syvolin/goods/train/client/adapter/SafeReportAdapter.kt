/*
 * Binds VehicleReportDataDTO items into RecyclerView rows that show a vehicle number and two
 * counts. Each row's isClick value decides three things together: whether the look prompt shows,
 * which plate background is used, and whether a tap reports the row's position to lookClick.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.VehicleReportDataDTO
import com.syvolin.goods.train.client.databinding.ItemSafeReportBinding

class SafeReportAdapter(
    var context: Context,
    var mList: List<VehicleReportDataDTO>,
    var lookClick: (Int) -> Unit) :
    RecyclerView.Adapter<SafeReportAdapter.CarListHolder>() {
    class CarListHolder(val binding: ItemSafeReportBinding) :
        RecyclerView.ViewHolder(binding.root) {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(
            ItemSafeReportBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Runs on every bind, including for recycled holders, so all view state set here is
     * overwritten each time.
     */
    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val itemData = mList[position]
        with(holder.binding ) {
            carNumberTv.text = itemData.vehicleNo//车牌号id
            speedWarningCount.text = itemData.speedDuration//超速报警
            fatigueReminderCount.text = itemData.fatigueReminderCount//疲劳提醒统计
            // Only an isClick of exactly "1" shows the prompt and picks the yellow background. Any
            // other value hides the prompt and picks the gray one.
            clickLookTv.visibility= if(itemData.isClick=="1") View.VISIBLE else View.GONE
            if(itemData.isClick=="1") carNumberTv.setBackgroundResource(R.mipmap.ic_car_number_yellow_bg) else carNumberTv.setBackgroundResource(R.mipmap.ic_car_number_gray_bg)
            // A new listener replaces the one left by a recycled holder. It is attached to every
            // row, but it calls lookClick only when isClick is "1". The position passed is the one
            // captured at bind time.
            itemSafeReportRl.setOnClickListener {
                if(itemData.isClick=="1") lookClick.invoke(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
