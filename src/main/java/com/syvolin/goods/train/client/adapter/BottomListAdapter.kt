/*
 * Lists plain strings as buttons in the theme colour and reports the tapped index to the callback.
 * The caller maps that index back onto its own list.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.ItemXuanXiangBinding

class BottomListAdapter(var context: Context, var mList:List<String>,val onClick:(Int)->Unit): RecyclerView.Adapter<BottomListAdapter.MyHolder>(){

    class MyHolder(val binding:ItemXuanXiangBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(ItemXuanXiangBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
         val text = mList[position]
         holder.binding.itemButton.run {
              this.text = text
              // Every button gets the same theme colour, read from the adapter's own context
              // rather than the parent's.
              setTextColor(this@BottomListAdapter.context.resources.getColor(R.color.themeColor))
              // The callback receives the index into mList, not the text.
              setOnClickListener {
                   onClick(position)
              }
         }
    }

    override fun getItemCount(): Int = mList.size

}
