/*
 * Shows team members as selectable rows, each with the full name and a short name made from the
 * name's last two characters. The adapter reads the list passed in on every bind, so callers must
 * notify it after changing that list. Taps report the bind-time position through the callback set
 * by setOnItemClickListener.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.ui.home.accountBook.bean.TeamMemberData

class HorPersonAdapter(
    var context: Context,
    var list: List<TeamMemberData>
) :
    RecyclerView.Adapter<HorPersonAdapter.MyViewHolder>() {
    private var listener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.account_book_check_person_item, parent, false)
        return MyViewHolder(inflate)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Sets the container's selected state on every bind, so a recycled row never keeps another
        // member's selection.
        holder.ll.isSelected = list[position].memberSelected
        val itemPersonList: TeamMemberData = list[position]
        holder.name.text = itemPersonList.userName ?: ""
        holder.shortName.text = getShortName(itemPersonList.userName)
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, which is the index into list.
            listener?.invoke(position)
        }
    }

    // 取名字的最后两个字
    private fun getShortName(userName: String?): String {
        if (userName.isNullOrEmpty()) return ""
        // For example, a three-character name gives its last two characters, and a one-character
        // name is returned whole.
        return if (userName.length >= 2) userName.substring(userName.length - 2) else userName
    }


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll: View = view.findViewById(R.id.ll_person_item)
        val shortName: TextView = view.findViewById(R.id.tv_person_item_shortname)
        var name: TextView = view.findViewById(R.id.tv_person_item_fullname)
    }


    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
