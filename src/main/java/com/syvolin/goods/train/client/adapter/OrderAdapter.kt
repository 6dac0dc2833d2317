/*
 * Binds orders into RecyclerView rows, one row per entry of orderListBean, and sends every click
 * back through the single onClick callback. onCreateViewHolder inflates an ItemOrderBinding for
 * each row. onBindViewHolder fills the texts, colours the status with getOrderStatusColor and
 * decides which action views show. The row, the action button and the pay view all pass the same
 * bean, so the callback tells them apart only by the View it receives.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.OrderList
import com.syvolin.goods.train.client.databinding.ItemOrderBinding
import com.syvolin.goods.train.client.tools.getOrderStatusColor

class OrderAdapter(
    var context: Context?,
    var orderListBean: ArrayList<OrderList>,
    val onClick: (View, OrderList) -> Unit,

    ) : RecyclerView.Adapter<OrderAdapter.OrderHolder>() {

    class OrderHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return orderListBean.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        return OrderHolder(
            ItemOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        holder.binding.apply {
            val bean = orderListBean[position]
            orderTitle.text = bean.businessName
            orderState.text = bean.statusName
            // getOrderStatusColor must return a string that Color.parseColor accepts, because
            // parseColor throws IllegalArgumentException on anything else.
            orderState.setTextColor(Color.parseColor(getOrderStatusColor(bean.status)))
            orderNum.text = bean.orderNumber
            orderTime.text = bean.createDate
            val date = bean.completeDate
            // A null or empty completeDate hides the whole completion-date row instead of showing
            // a blank value.
            if (date.isNullOrEmpty()) {
                itemOrderCompleteDateRl.visibility = View.GONE
            } else {
                itemOrderCompleteDateRl.visibility = View.VISIBLE
                orderFinish.text = bean.completeDate
            }
            // Both conditions must hold for the pay view to show; for example, businessId 54 with
            // status 1 keeps it hidden.
            if ((bean.businessId == 54) && (bean.status == 2)) {
                tvOrderPay.visibility = View.VISIBLE
            } else {
                tvOrderPay.visibility = View.GONE
            }
            // Statuses 0 and 2 show the action button with their own text and colour; status 1,
            // status 3 and any other value hide it.
            when (bean.status) {
                0 -> {
                    orderButton.visibility = View.VISIBLE
                    orderButton.text = "取消"
                    orderButton.setTextColor(Color.parseColor(getOrderStatusColor(0)))
                }

                1 -> {
                    orderButton.visibility = View.GONE
                }

                2 -> {
                    orderButton.visibility = View.VISIBLE
                    orderButton.text = "评价"
                    orderButton.setTextColor(Color.parseColor(getOrderStatusColor(2)))
                    orderButton.setBackgroundResource(R.drawable.gray_line_yuan)
                }

                3 -> {
                    orderButton.visibility = View.GONE

                }

                else -> {
                    orderButton.visibility = View.GONE
                }
            }

            // The three listeners capture this row's bean at bind time.
            orderLl.setOnClickListener {
                onClick.invoke(it, bean)
            }
            orderButton.setOnClickListener {
                onClick.invoke(it, bean)
            }

            tvOrderPay.setOnClickListener {
                onClick.invoke(it, bean)
            }
        }
    }
}
