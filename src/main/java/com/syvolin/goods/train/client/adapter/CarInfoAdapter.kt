/*
 * Lists title and content pairs from CarDetailInfoBean items and shifts the title of every
 * odd-position row 40 px to the right, so alternating rows are offset.
 */
package com.syvolin.goods.train.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.CarDetailInfoBean
import com.syvolin.goods.train.client.databinding.ItemCarInfoBinding

class CarInfoAdapter(
    var mList: List<CarDetailInfoBean>
) :
    RecyclerView.Adapter<CarInfoAdapter.CarListHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val bindView = ItemCarInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarListHolder(bindView)
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val item = mList[position]
        // Even positions (0, 2, ...) get no left margin and odd ones get 40 px; e.g. position 3
        // gives 3 % 2 = 1 and a 40 px margin.
        val num = position % 2
        holder.binding.apply {
            // The cast requires itemTitle's parent to be a LinearLayout. Both branches set the
            // margin so a recycled holder never keeps the other case's value.
            val bean = itemTitle.layoutParams as LinearLayout.LayoutParams
            if (num == 0) {
                bean.setMargins(0, 0, 0, 0)
            } else {
                bean.setMargins(40, 0, 0, 0)
            }
            itemTitle.layoutParams = bean
            itemContent.text = item.name
            itemTitle.text = item.title


        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CarListHolder(val binding: ItemCarInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
