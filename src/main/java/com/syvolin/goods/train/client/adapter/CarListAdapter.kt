/*
 * Shows each vehicle record as a card row in a RecyclerView and reports taps on the card to the
 * caller. For each record, binding picks a cover image and shows video and highlight badges. It
 * builds a title and subtitle from different fields depending on the vehicle type, then fills
 * price, description and a flow layout of tag chips. Glide is created once and reused for every
 * bind, and the click callback receives the record.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.databinding.ItemCarBinding
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.tools.imgRound
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CarListAdapter(
    var context: Context,
    var mList: MutableList<Record>,
    var onClick: ((Record) -> Unit)
) : RecyclerView.Adapter<CarListAdapter.CarListHolder>() {

    /**
     * One request manager from the constructor context, reused for every row instead of being
     * created on each bind.
     */
    private val glide = Glide.with(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        // Inflates with the parent but does not attach, so the row gets the parent's layout params
        // while RecyclerView adds the view itself.
        return CarListHolder(ItemCarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val itemData = mList[position]
        val binding = holder.binding
        val data = itemData.aliVideoVOS
        // If the record has at least one video, the first video's cover is shown; otherwise, or
        // when the list is null, the thumbnail path is shown.
        val img = if (!data.isNullOrEmpty()) itemData.aliVideoVOS[0].coverURL else itemData.thumbnailPath

        binding.playerImg.visibility = if (!data.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.itemCarNiceImg.visibility = if (itemData.isNiceCar!=0) View.VISIBLE else View.GONE
        // The placeholder shows while loading and the error drawable shows if loading fails;
        // imgRound(context) adds further request options.
        glide.load(img)
            .placeholder(R.mipmap.ic_occupy_car_gv)
            .error(R.mipmap.ic_occupy_car_gv_error)
            .apply(imgRound(context))
            .into(binding.itemCarImg)
        // These start empty so that a carType other than 1, 2 or 3 clears text left over from a
        // recycled row instead of keeping it.
        var title = ""
        var intro = ""
        when (itemData.carType) {
            1 -> {
                // Type 1 joins brand, series and horsepower with two spaces each, followed by a
                // fixed unit label.
                title=itemData.brandName + "  " + itemData.seriesName +"  " + itemData.horsePower + "马力 "
                intro=itemData.emissionStandardName+ "｜" + itemData.firstLicensDate
            }
            2 -> {
                // Type 2 uses trailer style and form, for example "X (Y) ".
                title=itemData.trailerStyleName + " (" + itemData.trailerFormName + ") "
                intro=itemData.trailerLengthName+ "｜" + itemData.firstLicensDate
            }
            3 -> {
                // Type 3 is the type 1 title plus truck style and truck length.
                title=itemData.brandName+ "  "+itemData.seriesName+"  "+itemData.horsePower+"马力 "+itemData.truckStyleName+ " " +itemData.truckLengthName
                intro=itemData.emissionStandardName+"｜"+itemData.firstLicensDate
            }
        }
        binding.itemTitle.text =title
        binding.itemMinTitle.text = intro
        binding.itemCarPriceTv.text = "${itemData.carPrice}"
        // The description is hidden when it is null or empty, but its text is still assigned
        // below.
        if (itemData.desc.isNullOrEmpty()) binding.itemDescTv.visibility = View.GONE else binding.itemDescTv.visibility = View.VISIBLE
        binding.itemDescTv.text = itemData.desc

        // A new tag adapter is built on every bind over this record's carTags.
        val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(itemData.carTags) {
            override fun setSelected(position: Int, s: String): Boolean {
                // A tag counts as selected only when its text is exactly "Android".
                return s == "Android"
            }

            override fun getView(parent: FlowLayout, position: Int, s: String): View? {
                val tv = TextView(context)
                // An empty tag still returns a view, but that view is GONE, so it takes no space
                // in the flow.
                if(s!=""){
                    tv.text = s
                    tv.textSize = 10f
                    tv.setTextColor(context.resources.getColor(R.color.color_1890FF))
                    tv.background = context.resources.getDrawable(R.drawable.bg_line_1890ff)
                    val padddingPx = dpToPx(context, 3)
                    // Horizontal padding is twice the vertical. If dpToPx returns 9, the padding
                    // is 18 on the left and right and 9 on the top and bottom.
                    tv.setPadding(padddingPx * 2, padddingPx, padddingPx * 2, padddingPx)
                    val mLp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    //设置间距
                    mLp.setMargins(0, 0, 15, 15)
                    tv.layoutParams = mLp
                }else{
                    tv.visibility = View.GONE
                }
                return tv
            }
        }
        binding.itemCarTagFlow.adapter = tagAdapter
        // The list is read again when the tap happens, using the position captured when the row
        // was bound.
        binding.itemLl.setOnClickListener { onClick.invoke(mList[position]) }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CarListHolder(val binding: ItemCarBinding) :
        RecyclerView.ViewHolder(binding.root)

}
