/*
 * Shows BrandBeanItem entries as a list of names only and passes the tapped item to onClick. Only
 * the name field of each bean is read here.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.bean.BrandBeanItem
import com.syvolin.goods.train.client.databinding.ItemScreenCarTypeBinding

class ScreenCarTypeAdapter(var context: Context, var mList: List<BrandBeanItem>,var onClick:(BrandBeanItem)->Unit) : RecyclerView.Adapter<ScreenCarTypeAdapter.MyHolder>() {

    /**
     * The binding is kept as a field so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class MyHolder(binding: ItemScreenCarTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemScreenCarTypeBinding
        init {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =ItemScreenCarTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mList[position]

        with(holder.binding) {

            itemNameTv.text = item.name
            // The listener sits on the name text rather than on a row layout, so only taps on that
            // text call onClick. The item passed is the one bound at that moment, not a position.
            itemNameTv.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
       return mList.size
    }
}
