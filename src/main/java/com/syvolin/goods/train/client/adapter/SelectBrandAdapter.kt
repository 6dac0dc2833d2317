/*
 * Lists brand groups, each row showing its firstLetter above a nested SelectItemBrandAdapter of
 * that group's brands. Taps in the nested list are forwarded to onClick.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.Brand
import com.syvolin.goods.train.client.bean.SelectBrandBeanItem
import com.syvolin.goods.train.client.databinding.ItemSelectBrandBinding

class SelectBrandAdapter(
    var context: Context, var mList: MutableList<SelectBrandBeanItem>,
    var onClick: (Brand) -> Unit
) : RecyclerView.Adapter<SelectBrandAdapter.CarListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val binding = ItemSelectBrandBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CarListHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        mList[position].apply item@{
            holder.binding.apply {
                tag.text = this@item.firstLetter
                // A new nested adapter over a copy of brandList is built on every bind, so a
                // recycled row never keeps another group's brands.
                itemChildRv.adapter = SelectItemBrandAdapter(context , this@item.brandList.toMutableList()){
                    onClick.invoke(it)
                }
            }
        }
    }

    /**
     * Returns 0 for "#" when the list is non-empty, or else the first row whose firstLetter
     * matches, or else -1. With groups A, B, D, "B" gives 1 and "C" gives -1. An empty list gives
     * -1 even for "#".
     */
    fun getScrollPosition(character:String):Int{
        if (mList.size != 0){
            for (index in 0 until mList.size){
                if (character == "#") {
                    //定位到最上面
                    return 0
                } else {
                    if (mList[index].firstLetter == character) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    class CarListHolder(val binding: ItemSelectBrandBinding):RecyclerView.ViewHolder(binding.root)

}
