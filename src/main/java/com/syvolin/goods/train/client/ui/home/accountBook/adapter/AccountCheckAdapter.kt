/*
 * Draws one row per AccountData entry. Each row shows a one-character badge and the full bill type
 * name, an optional category icon, a signed amount and a status tag. The tag's outline and text
 * colour come from the status. fgtType only changes how status "0" is shown. Taps go to
 * itemClickListener, which can be set directly or through setOnItemClickListener.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData

/**
 * When fgtType is 1, status "0" shows a yellow "未审核" tag. Any other value leaves that status
 * without a tag.
 */
class AccountCheckAdapter(
    var context: Context, var list: MutableList<AccountData>,
    var fgtType: Int = 0 //1 代表 待审核fgt
) : RecyclerView.Adapter<AccountCheckAdapter.CheckHolder>() {

    // 条目点击回调
    var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.account_book_check_item, parent, false)
        return CheckHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CheckHolder, position: Int) {
        val data = list[position]
        // take(1) gives the first character for the badge, and a null name shows as empty text.
        holder.shortName.text = data.billTypeName?.take(1) ?: ""
        holder.typeName.text = data.billTypeName ?: ""
        // A fresh drawable is built on every bind so rows never share one stroke colour.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 10f
        var color: Int
        var state = ""
        // A null classify hides the icon. Values "0"/"1" and "2"/"3" each select an image, and any
        // other value leaves the image as it was.
        data.classify?.let {
            holder.iv_type.visibility = View.VISIBLE
            when (it) {
                "0" -> holder.iv_type.setImageResource(R.mipmap.che)
                "1" -> holder.iv_type.setImageResource(R.mipmap.che)
                "2" -> holder.iv_type.setImageResource(R.mipmap.zheng)
                "3" -> holder.iv_type.setImageResource(R.mipmap.zheng)
                else -> {}
            }
        } ?: run {
            holder.iv_type.visibility = View.GONE
        }
        // Maps status to a colour and label: "1" is blue "已通过", "2" is red "已驳回", and "0" (outside
        // fgtType 1) or an unknown status is blue with no label.
        when (data.status) {
            "0" -> {
                if (fgtType == 1) {
                    color = ContextCompat.getColor(context, R.color.color_FFCC00)
                    state = "未审核"
                } else {
                    color = ContextCompat.getColor(context, R.color.color_2381FD)
                }
            }

            "1" -> {
                color = ContextCompat.getColor(context, R.color.color_2381FD)
                state = "已通过"
            }

            "2" -> {
                color = ContextCompat.getColor(context, R.color.color_EE1F2A)
                state = "已驳回"
            }

            else -> {
                color = ContextCompat.getColor(context, R.color.color_2381FD)
            }
        }
        // The 2-pixel outline and the text share the status colour.
        drawable.setStroke(2, color)
        holder.stateName.background = drawable
        holder.stateName.setTextColor(color)
        holder.stateName.text = state
        // An empty label hides the tag, for example status "0" when fgtType is 0.
        if (state.isEmpty()) {
            holder.stateName.visibility = View.GONE
        } else {
            holder.stateName.visibility = View.VISIBLE
        }
        // Only classify "0" or "2" gets "+". Any other value, including null, gets "-".
        val symbol = if (data.classify == "0" || data.classify == "2") {
            "+"
        } else {
            "-"
        }
        holder.typeMoney.text = symbol + data.amount
        // 设置点击事件监听器
        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time and does nothing if no listener is set.
            itemClickListener?.invoke(position)  // 传递点击的item位置
        }
    }


    // 提供给外部注册的点击事件监听方法
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    class CheckHolder(view: View) : RecyclerView.ViewHolder(view) {
        var stateName: TextView = view.findViewById(R.id.tv_check_item_state)
        var typeMoney: TextView = view.findViewById(R.id.tv_check_item_money)
        var typeName: TextView = view.findViewById(R.id.tv_check_item_name)
        var shortName: TextView = view.findViewById(R.id.tv_check_item_short)
        var iv_type: ImageView = view.findViewById(R.id.iv_check_item_type)
    }
}
