/*
 * Shows one group's Brand entries as rows with a name and an image, and passes the tapped Brand to
 * onClick. SelectBrandAdapter creates one of these per group row and forwards the taps upward.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.Brand
import com.syvolin.goods.train.client.databinding.ItemSelectChildBrandBinding

class SelectItemBrandAdapter(
    var context: Context, var mList:MutableList<Brand>,
    var onClick: (Brand) -> Unit
) : RecyclerView.Adapter<SelectItemBrandAdapter.CarListHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val binding = ItemSelectChildBrandBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CarListHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        mList[position].apply brand@{
            holder.binding.apply {
                name.text = this@brand.name
                // If the image load fails, the ic_occupy_car_gv_error mipmap is shown instead. The
                // this@brand label is needed because inside the binding apply, this is the
                // binding.
                Glide.with(context).load(this@brand.img).centerCrop().error(R.mipmap.ic_occupy_car_gv_error).into(img)
                // Only the nameLl container reacts to taps.
                nameLl.setOnClickListener {
                    onClick.invoke(this@brand)
                }
            }
        }
    }
    class CarListHolder(val binding: ItemSelectChildBrandBinding) :
        RecyclerView.ViewHolder(binding.root)
}
