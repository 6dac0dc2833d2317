/*
 * Binds vehicle records into grid cells and reports the tapped record to the caller. It follows
 * the same steps as the card list: choose a cover from the first video or the thumbnail, toggle
 * the video and highlight badges, build the title and info line by carType, then set price,
 * description and tag chips. Image request options are built once and shared by every cell. Each
 * bind creates a fresh tag adapter and click listener.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.databinding.ItemCarGrideBinding
import com.syvolin.goods.train.client.tools.GlideRoundTransformTop
import com.syvolin.goods.train.client.tools.dpToPx
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CarListGrideAdapter(var context: Context, var mList: MutableList<Record>,var onClick: ((Record) -> Unit)) :
    RecyclerView.Adapter<CarListGrideAdapter.CarListHolder>() {
    private val glide = Glide.with(context)
    /**
     * Shared options: placeholder while loading, error drawable if loading fails, then CenterCrop
     * followed by GlideRoundTransformTop(5), applied in that order to every cell image.
     */
    private val opt = RequestOptions()
        .placeholder(R.mipmap.ic_occupy_car_gv)
        .error(R.mipmap.ic_occupy_car_gv_error)
        .transform(CenterCrop(), GlideRoundTransformTop(5))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(
            ItemCarGrideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val itemData = mList[position]
        val binding = holder.binding
        // The first video's coverURL is used when aliVideoVOS is non-null and non-empty; otherwise
        // thumbnailPath is used.
        var img =
            if (!itemData.aliVideoVOS.isNullOrEmpty()) itemData.aliVideoVOS[0].coverURL else itemData.thumbnailPath
        glide.load(img).apply(opt).into(binding.itemImg)

        // The play badge uses the same video check as the image choice, so the badge appears only
        // when a video cover is shown.
        binding.playerImg.visibility =
            if (!itemData.aliVideoVOS.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Any isNiceCar value other than 0 shows the badge, including negative values.
        binding.itemCarNiceImg.visibility =
            if (itemData.isNiceCar != 0) View.VISIBLE else View.GONE
        // Both stay empty for any carType outside 1 to 3, which blanks the recycled cell's text.
        var title = ""
        var intro = ""
        when (itemData.carType) {
            1 -> {
                // Type 1 gives brand, series and horsepower separated by two spaces, then a fixed
                // unit label.
                title =
                    itemData.brandName + "  " + itemData.seriesName + "  " + itemData.horsePower + "马力 "
                intro = itemData.emissionStandardName + "｜" + itemData.firstLicensDate
            }
            2 -> {
                // Type 2 gives the trailer style followed by the trailer form in parentheses.
                title =
                    itemData.trailerStyleName + " (" + itemData.trailerFormName + ") "
                intro = itemData.trailerLengthName + "｜" + itemData.firstLicensDate
            }
            3 -> {
                // Type 3 extends the type 1 title with truck style and truck length, separated by
                // one space.
                title =
                    itemData.brandName + "  " + itemData.seriesName + "  " + itemData.horsePower + "马力 " + itemData.truckStyleName + " " + itemData.truckLengthName
                intro = itemData.emissionStandardName + "｜" + itemData.firstLicensDate
            }
        }
        binding.itemTitle.text = title
        binding.itemCarInfo.text = intro
        binding.itemCarPriceTv.text = "${itemData.carPrice}"
        // A null or empty description hides the view, and the text is still set afterwards.
        if (itemData.desc.isNullOrEmpty()) binding.itemCarDes.visibility = View.GONE else binding.itemCarDes.visibility =
            View.VISIBLE
        binding.itemCarDes.text = itemData.desc

        // Each bind replaces the flow layout's adapter with one built over this record's carTags.
        val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(itemData.carTags) {
            override fun setSelected(position: Int, s: String): Boolean {
                // The only tag marked selected is one whose text equals "Android".
                return s == "Android"
            }

            override fun getView(parent: FlowLayout, position: Int, s: String): View? {
                val tv = TextView(context)
                // An empty string yields a hidden TextView, so the chip takes no space.
                if(s!=""){
                    tv.text = s
                    tv.textSize = 10f
                    tv.setTextColor(context.resources.getColor(R.color.color_1890FF))
                    tv.background = context.resources.getDrawable(R.drawable.bg_line_1890ff)
                    val padddingPx = dpToPx(context, 3)
                    // Padding is a 3 dp value from dpToPx, doubled horizontally. A result of 6
                    // gives 12 on the sides and 6 on the top and bottom.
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
        // The tap looks up the list at the bound position and passes that record to onClick.
        binding.carGrideLl.setOnClickListener { onClick.invoke(mList[position]) }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CarListHolder(val binding: ItemCarGrideBinding) :
        RecyclerView.ViewHolder(binding.root)
}
