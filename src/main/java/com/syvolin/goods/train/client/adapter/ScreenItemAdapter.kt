/*
 * Shows DriveBeanItem entries as checkable buttons that act as a single choice which can also be
 * cleared. All state is each item's isSelect flag, which is read on bind and rewritten by the
 * click handler before the list redraws.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.databinding.ItemScreenRbBinding

class ScreenItemAdapter(
    var context: Context, var mList: MutableList<DriveBeanItem>,
    var onClick: (DriveBeanItem) -> Unit) : RecyclerView.Adapter<ScreenItemAdapter.ScreenItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenItemHolder {
        val binding = ItemScreenRbBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ScreenItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ScreenItemHolder, position: Int) {
        mList[position].apply {
            holder.binding.itemScreenRbCb.text = this.dictLabel
            holder.binding.itemScreenRbCb.isChecked = this.isSelect
            // Clearing the others keeps at most one item selected: with item 1 selected, tapping
            // item 2 selects only item 2, and tapping item 2 again selects none.
            holder.binding.itemScreenRbCb.setOnClickListener {
                for (i in 0 until mList.size) {
                    if (i != position) {
                        mList[i].isSelect = false
                    }
                }
                this.isSelect = !this.isSelect
                if (this.isSelect){
                    onClick.invoke(this)
                } else{
                    // On deselect the callback gets a new item whose three arguments are empty.
                    onClick.invoke(DriveBeanItem("","",""))
                }
                // A full refresh is needed because other rows' flags changed too.
                notifyDataSetChanged()
            }

        }

    }


    class ScreenItemHolder(val binding: ItemScreenRbBinding) :
        RecyclerView.ViewHolder(binding.root)
}
