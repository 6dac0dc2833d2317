/*
 * Binds a mixed list of insurance and operating records into one timeline of archive rows.
 * onBindViewHolder checks each item's runtime type and fills the type name, status text and
 * colour. It also decides whether the detail row is clickable and whether the right-hand button
 * shows. isGray styles that button from the item's isGrey flag. Taps are reported by position,
 * through lookClick for the detail row and right for the button.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.InsureVo
import com.syvolin.goods.train.client.bean.OperationVo
import com.syvolin.goods.train.client.databinding.ItemArchivesBinding
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.tools.getInsStatusColor

/**
 * mList holds InsureVo and OperationVo objects; an item of any other type gets only the divider
 * and the click listeners, the rest staying as the recycled view had it.
 */
class ArchivesAdapter(
    var context: Context,
    var mList: List<Any>,
    var lookClick: (position: Int) -> Unit,
    var right: (position: Int) -> Unit,
) : RecyclerView.Adapter<ArchivesAdapter.CarListHolder>() {
    class CarListHolder(val binding: ItemArchivesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val itemView =
            ItemArchivesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarListHolder(itemView)
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val item = mList[position]

        // The first row hides its connecting line; INVISIBLE rather than GONE keeps its space so
        // all rows line up.
        holder.binding.itemArchivesLines.visibility=if (position==0){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }
        when (item) {
            is InsureVo -> {
                holder.binding.archivesTypeTv.text = item.insuranceTypeName.toString()
                // Defaults for an insurance row, overridden by the status branches below: time
                // hidden, status and button shown, detail tap and arrow disabled only for status
                // 4.
                holder.binding.archivesTimeTv.visibility = View.GONE
                holder.binding.archivesStatusTv.visibility = View.VISIBLE
                holder.binding.xJTv.visibility=View.VISIBLE
                holder.binding.lookLl.isEnabled= item.insuranceStatus != 4
                holder.binding.archivesNextImg.visibility= if (item.insuranceStatus != 4){
                    View.VISIBLE
                }else View.GONE
                // Background and padding are cleared because a recycled view may still carry the
                // gradient badge of a status 4 row.
                holder.binding.archivesStatusTv.background=null
                holder.binding.archivesStatusTv.setPadding(0,0,0,0)
                // 0 (not yet in effect) shows the expiry date and no button. 1 (in effect) shows
                // the date, plus the button only when isRenewal is "1". 4 (lapsed) shows a
                // gradient badge and the T_B button. Any other value has no branch.
                when (item.insuranceStatus) {
                    0 -> {
                        holder.binding.archivesStatusTv.text = "未生效"
                        holder.binding.archivesTimeTv.text = "${item.insuranceInvalidDate}" + "到期"
                        holder.binding.xJTv.visibility=View.GONE
                        holder.binding.archivesTimeTv.visibility = View.VISIBLE
                    }
                    1 -> {
                        holder.binding.archivesStatusTv.text = "已生效"
                        holder.binding.archivesTimeTv.text = "${item.insuranceInvalidDate}" + "到期"
                        holder.binding.archivesTimeTv.visibility = View.VISIBLE
                        if (item.isRenewal == "1") {
                            holder.binding.xJTv.text = context.getString(R.string.X_B)
                            isGray(item.isGrey, holder.binding.xJTv)
                        }else{
                            holder.binding.xJTv.visibility=View.GONE
                        }
                    }
                    4 -> {
                        holder.binding.archivesStatusTv.text = "漏保"
                        holder.binding.archivesStatusTv.setBackgroundResource(R.drawable.bg_gradient_ffa249_ff420d_5r)
                        holder.binding.archivesStatusTv.setPadding(context.dpToPx(5),context.dpToPx(4),context.dpToPx(5),context.dpToPx(4))
                        holder.binding.xJTv.text = context.getString(R.string.T_B)
                        isGray(item.isGrey, holder.binding.xJTv)
                    }
                }

                // Applied after the branch for every status; the colour resource comes from
                // getInsStatusColor on the status code.
                holder.binding.archivesStatusTv.setTextColor(context.resources.getColor(item.insuranceStatus.getInsStatusColor()))
            }
            is OperationVo -> {//营业
                holder.binding.archivesTypeTv.text = item.operationName.toString()
                holder.binding.archivesStatusTv.visibility = View.VISIBLE
                // Status 2 shows an expired label in red; any other status shows the end date with
                // the expiry suffix in dark gray.
                if (item.operationStatus == 2) {
                    holder.binding.archivesStatusTv.text = "已到期"
                    holder.binding.archivesStatusTv.setTextColor(context.resources.getColor(R.color.color_FF5624))
                } else {
                    holder.binding.archivesStatusTv.text = "${item.endDate}" + "到期"
                    holder.binding.archivesStatusTv.setTextColor(context.resources.getColor(R.color.color_333333))
                }
                // licenseStatus is a string, so only the exact value "1" shows the renew button.
                if (item.licenseStatus == "1") {//1续期
                    holder.binding.xJTv.visibility = View.VISIBLE
                    isGray(item.isGrey, holder.binding.xJTv)
                }else{
                    holder.binding.xJTv.visibility = View.GONE
                }

                holder.binding.xJTv.text = context.getString(R.string.X_J)
                // Entries named "北斗" cannot open details and show no arrow.
                holder.binding.lookLl.isEnabled=!(item.operationName=="北斗")
                holder.binding.archivesNextImg.visibility=if (item.operationName=="北斗"){
                    View.GONE
                }else View.VISIBLE
            }
        }
        // The lambdas capture the position at bind time, so a row moved without rebinding reports
        // its old position.
        holder.binding.lookLl.setOnClickListener {
            lookClick(position)
        }
        holder.binding.xJTv.setOnClickListener {
            right(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Only 0 enables the button and only 1 switches to the gray outline; any other value leaves it
     * disabled with the theme-coloured blue outline.
     */
    fun isGray(isGrey: Int, tv: TextView) {
        tv.isEnabled = isGrey == 0
        if (isGrey==1){
            tv.setTextColor(context.resources.getColor(R.color.color_999999))
            tv.background=context.resources.getDrawable(R.drawable.gray_line_yuan)
        }else{
            tv.setTextColor(context.resources.getColor(R.color.themeColor))
            tv.background=context.resources.getDrawable(R.drawable.blue_line_yuan)
        }


    }
}
