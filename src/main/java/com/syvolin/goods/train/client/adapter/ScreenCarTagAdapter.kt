/*
 * Shows DriveBeanItem entries as checkable options and keeps each item's isSelect in step with its
 * widget. The caller can then read the choices back from mList. There is no click callback, so the
 * selection lives only in the list items.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.databinding.ItemScreenRbBinding

import java.util.ArrayList

/**
 * mList is an ArrayList whose items are changed in place, because the click listener writes
 * isSelect back into them.
 */
class ScreenCarTagAdapter(val mList: ArrayList<DriveBeanItem>, val context:Context
) :
    RecyclerView.Adapter<ScreenCarTagAdapter.MyHolder>() {
    class MyHolder(binding: ItemScreenRbBinding ) : RecyclerView.ViewHolder(binding.root){
        val binding: ItemScreenRbBinding
        init {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =ItemScreenRbBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        with(holder.binding){
            val item=mList[position]
            itemScreenRbCb.text=item.dictLabel
            // dictLabel is the visible text, while dictValue travels with the view as its tag.
            itemScreenRbCb.tag=item.dictValue
            // The checked state is restored from isSelect on every bind, so a recycled widget
            // drops the state left by its previous row.
            itemScreenRbCb.isChecked=mList[position].isSelect
            itemScreenRbCb.setOnClickListener {
                // The listener inverts the widget's current checked state itself and then stores
                // the result in the item.
                itemScreenRbCb.isChecked=!itemScreenRbCb.isChecked
                // keep the item's state so recycled rows show the right selection
                mList[position].isSelect=itemScreenRbCb.isChecked
            }
        }


    }
}
