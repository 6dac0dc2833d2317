/*
 * Shows a list of identity entries, one row per entry with only its name filled in. Rows are
 * inflated from a view binding, filled from mList by position, and a tap on the name reports that
 * row's position through lookClick, so the caller maps the index back into its own list.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.bean.UserIdentityBeanItem
import com.syvolin.goods.train.client.databinding.ItemIdCardBinding

class IdCardAdapter(
    var context: Context,
    var mList: MutableList<UserIdentityBeanItem>,
    var lookClick: (position: Int) -> Unit,
) :
    RecyclerView.Adapter<IdCardAdapter.CarListHolder>() {
    class CarListHolder(val binding: ItemIdCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(
            ItemIdCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val item = mList[position]
        holder.binding.apply {
            popIdcardNameTv.text = item.identName
            // A new listener replaces the old one on every bind, so a recycled row reports the
            // position it was last bound to.
            popIdcardNameTv.setOnClickListener(View.OnClickListener {
                lookClick.invoke(position)
            })
        }

    }

}
