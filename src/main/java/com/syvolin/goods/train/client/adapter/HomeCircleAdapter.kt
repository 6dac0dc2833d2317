/*
 * Shows customer-type entries as image-and-label items. Each serviceImages value is loaded through
 * one Glide RequestManager, and taps are reported as list positions through click.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBeanItem
import com.syvolin.goods.train.client.databinding.ItemHomeCircleBinding

class HomeCircleAdapter(var mList: List<getCustomerTypeAndLabelBeanItem>, var context: Context, var click: (Int) -> Unit) :
    RecyclerView.Adapter<HomeCircleAdapter.CarListHolder>() {
    /**
     * Created once from the adapter's context and reused for every row's image load.
     */
    private val glide: RequestManager = Glide.with(context)

    class CarListHolder(val binding: ItemHomeCircleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val binding = ItemHomeCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarListHolder(binding)
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val item = mList[position]
        holder.binding.apply {
            // The position passed is the one captured at this bind, not looked up again when the
            // tap happens.
            itemHomeCircleLl.setOnClickListener {
                click(position)
            }
            // If the load fails, ic_occupy_icon is shown in place of the image.
            glide.load(item.serviceImages).error(R.mipmap.ic_occupy_icon).into(homeCircleImg)
            homeCircleTv.text=item.customerTypeDictLabel
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
