/*
 * Shows a list of strings as tappable text rows. When the list has six or more entries, one row is
 * drawn as an expand or collapse icon instead of text. setHideList and setOpenList swap in a new
 * list, set the flag that chooses which row becomes the icon, and redraw every row. A tap on any
 * row, text or icon, reports the view, whether that row shows the close icon, and the row's
 * string.
 */
package com.syvolin.goods.train.client.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R

class RegionAdapter(var activity: Activity?, var onClick: (View, flag: Boolean, String) -> Unit) : RecyclerView.Adapter<RegionAdapter.ViewHolder>() {
    private var list: List<String>? = null
    /**
     * Set to true by setHideList and to false by setOpenList. It is only read when the list has at
     * least six entries.
     */
    private var flag = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_search_car_num, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // true when the row shows the collapse icon, reported to the click callback
        var imgFlag = false
        // Both lambdas capture the local imgFlag, not a copy of it, so a click reports the value
        // assigned further down in this method.
        holder.img.setOnClickListener { onClick(it, imgFlag, list!![position]) }
        holder.mRmsfname.setOnClickListener { onClick(it, imgFlag, list!![position]) }
        // With fewer than six entries, every row shows its text and no row is turned into an icon.
        if(list!!.size<6){
            holder.img.visibility=View.GONE
            holder.mRmsfname.visibility=View.VISIBLE
            holder.mRmsfname.text = list!![position]

        }else{
            if (flag) {
                // With 8 entries, position 5 shows the search_close icon and reports true.
                // Positions 0-4 and 6-7 still show text.
                if (position == 5) {
                    holder.mRmsfname.visibility = View.GONE
                    holder.img.visibility = View.VISIBLE
                    holder.img.setImageResource(R.drawable.search_close)
                    imgFlag = true
                } else {
                    holder.mRmsfname.visibility = View.VISIBLE
                    holder.mRmsfname.text = list!![position]
                    holder.img.visibility = View.GONE
                    holder.img.setImageResource(R.drawable.search_open)
                    imgFlag = false
                }

            } else {
                // With 8 entries, position 7 shows the search_open icon and reports false. Its
                // string is not displayed but is still passed to the callback.
                if (position == list!!.size - 1) {
                    holder.mRmsfname.visibility = View.GONE
                    holder.img.visibility = View.VISIBLE
                    holder.img.setImageResource(R.drawable.search_open)
                    imgFlag = false
                } else {
                    holder.mRmsfname.visibility = View.VISIBLE
                    holder.mRmsfname.text = list!![position]
                    holder.img.visibility = View.GONE
                    holder.img.setImageResource(R.drawable.search_close)
                    imgFlag = true

                }
            }

        }

    }

    fun setHideList(list: List<String>) {
        this.list = list
        flag = true
        notifyDataSetChanged()
    }

    fun setOpenList(list: List<String>) {
        this.list = list
        flag = false
        notifyDataSetChanged()
    }

    /**
     * list stays null until setHideList or setOpenList is called, so one of them must run before
     * RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
           return list!!.size

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRmsfname: TextView
        val img: ImageView
        init {
            mRmsfname = itemView.findViewById(R.id.item_button)
            img = itemView.findViewById(R.id.img)

        }
    }

}
