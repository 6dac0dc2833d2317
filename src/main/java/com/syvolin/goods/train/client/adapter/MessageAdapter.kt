/*
 * Lists payment reminders, one row per item, with a fixed icon, the expiry date, a message built
 * from the car number and type name, and an unread marker. Tapping a row hands the clicked view
 * and its item to onClick, leaving navigation and any read-state change to the caller.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.QueryInsureBeanItem
import com.syvolin.goods.train.client.databinding.ItemMessageBinding

class MessageAdapter(
    var context: Context,
    var queryInsureBean: ArrayList<QueryInsureBeanItem>,
    val onClick: (View, QueryInsureBeanItem) -> Unit,
) : RecyclerView.Adapter<MessageAdapter.MessageHolder>() {

    class MessageHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = queryInsureBean.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        return MessageHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        holder.binding.apply {
            val message = queryInsureBean[position]
            img.setImageResource(R.mipmap.jiaofei)
            time.text = message.expireDate // 时间

            // Status "1" gives the "about to expire" text; any other status, including null, gives
            // the "expired" text.
            holder.binding.type.text = if (message.status == "1") {
                "您的${message.carNumber}${message.typeName}即将到期，请点击去缴费"
            } else {
                "您的${message.carNumber}${message.typeName}已到期，请点击去缴费"
            }

                    when {
                        // Only "0" shows the unread marker; null, empty and every other value hide
                        // it, so the two lower branches act the same.
                        message.isRead == "0" -> {
                            newsNum.visibility = View.VISIBLE
                        }
                        message.isRead.isNullOrEmpty() -> {
                            newsNum.visibility = View.GONE
                        }
                        else -> {
                            newsNum.visibility = View.GONE
                        }
                    }
                    messageLL.setOnClickListener {
                        onClick.invoke(it, message)
                    }
                }


            }

    }
