/*
 * Lists service providers in two row layouts, chosen per entry. Entries whose kolCustomerType is
 * "4" get the gas layout with fuel prices, and all others get the car layout. getItemViewType maps
 * each entry to 1 or 2, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * then fills that binding from mList, loads the first thumbnail through the shared Glide
 * RequestManager and builds a FlowLayout of label tags. Every tappable view reports to the single
 * onClick with the bound position and the tapped view, so the caller tells the controls apart by
 * the view.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListItem
import com.syvolin.goods.train.client.bean.KolCustomerTypeLabel
import com.syvolin.goods.train.client.databinding.ItemCarServiceBinding
import com.syvolin.goods.train.client.databinding.ItemGasServiceBinding
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.tools.imgRound
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * context is used during binding to create tag TextViews, read colours and drawables and build the
 * image rounding options.
 */
class CarServiceAdapter(
    var context: Context, var glide: RequestManager,
    var mList: List<KolCustomerAutoServiceListItem>, var onClick: (Int, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for the car layout, which is view type 2.
     */
    class CarListHolder(val binding: ItemCarServiceBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for the gas layout, which is view type 1.
     */
    class GasListHolder(val binding: ItemGasServiceBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * View type 2 yields the car layout. Any other value yields the gas layout, and from
         * getItemViewType that can only be 1.
         */
        return if (viewType == 2) {
            CarListHolder(
                ItemCarServiceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            GasListHolder(
                ItemGasServiceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Example: a kolCustomerType of "4" gives 1, a gas row. "3" or any other value gives 2, a
        // car row.
        return if (mList[position].kolCustomerType == "4") 1 else 2
    }

    /**
     * The branch is picked by the holder's class, which onCreateViewHolder fixed from the view
     * type, so each entry binds into the layout matching its kolCustomerType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position]
        if (holder is CarListHolder) {
            // Loads the first image's thumbnail path only when kolCustomerImageList is non-null
            // and non-empty. The placeholder shows while loading, the error drawable shows if
            // loading fails, and imgRound(context) is applied as request options.
            holder.binding.let { binding ->
                glide.load(if (bean.kolCustomerImageList != null && bean.kolCustomerImageList.isNotEmpty()) bean.kolCustomerImageList[0].kolImageThumbnailPath else "").placeholder(R.mipmap.ic_occupy_car_gv).error(R.mipmap.ic_occupy_car_gv_error).apply(
                        imgRound(context)
                    ).into(binding.itemCarServiceImg)
                binding.itemCarServiceName.text = bean.kolCompanyName
                binding.itemCarServicePhone.text = bean.customerPhone
                binding.itemCarServiceAddressTv.text = bean.customerAddress
                binding.itemCarServiceDistanceTv.text = bean.distance
                // Each listener passes the position this row was bound at, along with the clicked
                // view. The listeners are set again on every bind, replacing those left on a
                // recycled row.
                binding.itemCarServiceDistanceLl.setOnClickListener {
                    onClick(position, binding.itemCarServiceDistanceLl)
                }
                binding.itemCarServiceCallPhoneImg.setOnClickListener {
                    onClick(position, binding.itemCarServiceCallPhoneImg)
                }
                binding.itemCarServiceImg.setOnClickListener {
                    onClick(position, binding.itemCarServiceImg)
                }
                // A fresh TagAdapter is built on every bind from this entry's
                // kolCustomerTypeLabels, so a recycled row shows only the current entry's tags.
                val adapter =
                    object : TagAdapter<KolCustomerTypeLabel>(bean.kolCustomerTypeLabels) {
                        override fun getView(
                            parent: FlowLayout, position: Int, t: KolCustomerTypeLabel
                        ): View {
                            // A new TextView is created for each label whenever the FlowLayout
                            // asks for that label's view.
                            val tv = TextView(context)
                            tv.text = t.labelName
                            tv.textSize = 14f
                            tv.setTextColor(context.resources.getColor(R.color.color_FF5624))
                            tv.background = context.resources.getDrawable(R.drawable.bg_line_ff5624)
                            // The horizontal padding is twice the returned value and the vertical
                            // padding equals it. If dpToPx returned 9, the padding would be 18, 9,
                            // 18, 9.
                            val dpToPx = dpToPx(context, 3)
                            tv.setPadding(dpToPx * 2, dpToPx, dpToPx * 2, dpToPx)
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            // The 15 goes to setMargins as is, with no dpToPx conversion. It sits
                            // only on the right and bottom, which spaces each tag from the next
                            // tag and from the next line.
                            val divide = 15
                            layoutParams.setMargins(
                                0, 0, divide, divide
                            )
                            tv.layoutParams = layoutParams
                            return tv
                        }

                        override fun setSelected(position: Int, t: KolCustomerTypeLabel): Boolean {
                            return t.labelName == "Android"
                        }
                    }
                binding.itemCarServiceTagFlow.adapter = adapter
            }
        } else if (holder is GasListHolder) {
            // Gas rows share the image, name, address, distance and phone fields with car rows,
            // and add the two price fields and the itemToGas button.
            holder.binding.let { binding ->
                glide.load(if (bean.kolCustomerImageList != null && bean.kolCustomerImageList.isNotEmpty()) bean.kolCustomerImageList[0].kolImageThumbnailPath else "").placeholder(R.mipmap.ic_occupy_car_gv).error(R.mipmap.ic_occupy_car_gv_error).apply(
                        imgRound(context)
                    ).into(binding.itemCarServiceImg)
                binding.itemCarServiceName.text = bean.kolCompanyName
                // Reads the first price record if there is one; an empty oilPriceRecordList shows
                // only the currency sign.
                val priceRecord = bean.oilPriceRecordList.firstOrNull()
                // Example: a zeroDieselToday of "7.20" gives "¥7.20", five characters, so the span
                // below runs from 0 to 5.
                val textSpan1: String = "¥" + (priceRecord?.zeroDieselToday ?: "")
                val content = SpannableString(textSpan1)
                //    删除线覆盖整个价格文本
                val flag = StrikethroughSpan()
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the strikethrough from extending to text inserted
                // at either edge of the span.
                content.setSpan(flag, 0, textSpan1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.zeroDieselToday.text = content
                // When there is no price record, this sets null text.
                binding.zeroDieselSyvolin.text = priceRecord?.zeroDieselSyvolin
                binding.itemCarServiceAddressTv.text = bean.customerAddress
                binding.itemCarServiceDistanceTv.text = bean.distance
                binding.itemCarServicePhone.text = bean.customerPhone
                binding.itemCarServiceDistanceLl.setOnClickListener {
                    onClick(position, binding.itemCarServiceDistanceLl)
                }
                // itemToGas exists only in the gas layout, so only gas rows report this view to
                // onClick.
                binding.itemToGas.setOnClickListener {
                    onClick(position, binding.itemToGas)
                }
                binding.itemCarServiceImg.setOnClickListener {
                    onClick(position, binding.itemCarServiceImg)
                }
                binding.itemCarServiceCallPhoneImg.setOnClickListener {
                    onClick(position, binding.itemCarServiceCallPhoneImg)
                }
                // Builds the tags exactly as the car branch does, with the same text size, colour,
                // background, padding and margins.
                val adapter =
                    object : TagAdapter<KolCustomerTypeLabel>(bean.kolCustomerTypeLabels) {
                        override fun getView(
                            parent: FlowLayout, position: Int, t: KolCustomerTypeLabel
                        ): View {
                            val tv = TextView(context)
                            tv.text = t.labelName
                            tv.textSize = 14f
                            tv.setTextColor(context.resources.getColor(R.color.color_FF5624))
                            tv.background = context.resources.getDrawable(R.drawable.bg_line_ff5624)
                            val dpToPx = dpToPx(context, 3)
                            tv.setPadding(dpToPx * 2, dpToPx, dpToPx * 2, dpToPx)
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            val margin = 15
                            layoutParams.setMargins(
                                0, 0, margin, margin
                            )
                            tv.layoutParams = layoutParams
                            return tv
                        }

                        override fun setSelected(position: Int, t: KolCustomerTypeLabel): Boolean {
                            return t.labelName == "Android"
                        }
                    }
                binding.itemCarServiceTagFlow.adapter = adapter
            }
        }
    }

    override fun getItemCount(): Int = mList.size
}
