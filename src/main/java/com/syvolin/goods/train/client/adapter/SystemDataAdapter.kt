/*
 * Shows system messages as RecyclerView rows, one SystemMsgItemBinding per entry of
 * querySystemBean. onCreateViewHolder inflates a row, and onBindViewHolder fills it from the item
 * at the same position. A tap on the row goes back through onClick with the tapped view and that
 * item.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.SystemDataBeanItem
import com.syvolin.goods.train.client.databinding.SystemMsgItemBinding
import com.syvolin.goods.train.client.ui.message.CustomPhoneTextView

class SystemDataAdapter(
    var context: Context,
    var querySystemBean: ArrayList<SystemDataBeanItem>,
    val onClick: (View, SystemDataBeanItem) -> Unit
) : RecyclerView.Adapter<SystemDataAdapter.MessageHolder>() {

    override fun getItemCount(): Int {
        // The count reads querySystemBean directly, so the caller must notify the adapter after
        // changing that list for the rows to match.
        return querySystemBean.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val binding = SystemMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val binding = holder.binding
        val data = querySystemBean[position]

        // Every row gets the same mipmap icon, and newsNum is hidden on every bind, whatever the
        // item holds.
        binding.img.setImageResource(R.mipmap.xitong)
        binding.title.text = data.title
        binding.time.text = data.operateDate
        binding.customTextView.setTextWithPhoneNumbers(data.content);
        binding.newsNum.visibility = View.GONE
        binding.messageLL.setOnClickListener {

            onClick(it, data)
        }
    }

    class MessageHolder(val binding: SystemMsgItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
