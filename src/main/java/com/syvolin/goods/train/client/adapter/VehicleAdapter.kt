/*
 * Lists BusinessListBeanItem entries as rows with an icon and a business name, and passes the
 * tapped item back through onClick. One Glide RequestManager, built from the constructor's
 * context, loads every icon, so image requests follow that context's lifecycle.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.bean.BusinessListBeanItem
import com.syvolin.goods.train.client.databinding.ItemScreenCarBrandBinding

class VehicleAdapter(context: Context, var mList: List<BusinessListBeanItem>, var onClick: (BusinessListBeanItem) -> Unit) :
    RecyclerView.Adapter<VehicleAdapter.MyHolder>() {

    private var glide: RequestManager = Glide.with(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            ItemScreenCarBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val entity = mList[position]

        val binding = holder.binding
        // The icon loads asynchronously and is center-cropped. Because Glide targets the reused
        // itemImg view, a new load replaces any pending request on a recycled row.
        glide.load(entity.icon).centerCrop().into(binding.itemImg)
        binding.itemNameTv.text = entity.businessName
        binding.itemScreenCarLl.setOnClickListener {
            onClick(entity)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class MyHolder(val binding: ItemScreenCarBrandBinding) : RecyclerView.ViewHolder(binding.root)
}
