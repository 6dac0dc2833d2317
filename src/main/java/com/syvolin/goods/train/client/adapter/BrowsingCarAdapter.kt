/*
 * Builds the browsed-vehicle cards. Each card gets a cover image (the first video's cover if the
 * item has any videos, otherwise its thumbnail), title and subtitle lines chosen by carType, the
 * price, an optional description and a flow of tag chips. Tapping the card hands the clicked view
 * and the item to the caller's callback.
 */
package com.syvolin.goods.train.client.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.BrowsingCar
import com.syvolin.goods.train.client.databinding.ItemCarCollectionBinding
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.tools.showImage
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class BrowsingCarAdapter(
    var context:Context,
    var browsingCarList:ArrayList<BrowsingCar>,
    val onClick:(View,BrowsingCar)->Unit
):RecyclerView.Adapter<BrowsingCarAdapter.CollectionCarHolder>(){

    override fun getItemCount(): Int = browsingCarList.size

    class CollectionCarHolder(val binding:ItemCarCollectionBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionCarHolder {
        return CollectionCarHolder(
            ItemCarCollectionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CollectionCarHolder, position: Int) {
        val binding = holder.binding
        val item = browsingCarList[position]
        // A non-empty video list wins: its first entry's cover becomes the image, and the same
        // test turns on the play icon below.
        val imgUrl = if (item.aliVideoVOS.isNullOrEmpty()){
            item.thumbnailPath
        }else{
            item.aliVideoVOS[0].coverURL
        }
        binding.carView.playerImg.visibility = if (item.aliVideoVOS.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        showImage(
            context,
            imgUrl,
            binding.carView.itemCarImg,
            false,
            R.mipmap.ic_occupy_car_gv_error,
            R.mipmap.ic_occupy_car_gv
        )
        // Both lines stay empty for any carType other than 1, 2 or 3.
        var title = ""
        var minTitle = ""
        // Types 1 and 3 both start with brand, series and horse power; type 3 also adds truck
        // style and length. Type 2 uses trailer style and form instead.
        when(item.carType){
            1->{
                title = "${item.brandName}  ${item.seriesName}  ${item.horsePower}马力 "
                minTitle = "${item.emissionStandardName}｜${item.firstLicensDate}"
            }
            2->{
                title = "${item.trailerStyleName} (${item.trailerFormName}) "
                minTitle = "${item.trailerLengthName}｜${item.firstLicensDate}"
            }
            3->{
                title = "${item.brandName}  ${item.seriesName}  ${item.horsePower}马力 ${item.truckStyleName} ${item.truckLengthName}"
                minTitle = "${item.emissionStandardName}｜${item.firstLicensDate}"
            }
        }

        binding.carView.run {
            itemTitle.text = title
            itemMinTitle.text = minTitle
            itemCarPriceTv.text = item.carPrice.toString()

            // The description is hidden when null or empty, but its text is still assigned on the
            // next line.
            itemDescTv.visibility = if (item.desc.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }

            itemDescTv.text = item.desc
            val carTags = item.carTags

            // A new tag adapter is built on every bind, so recycled cards never keep the previous
            // item's tags.
            val carTagAdapter = object : TagAdapter<String>(carTags) {
                override fun setSelected(position: Int, s: String): Boolean {
                    // Only a tag whose text is exactly "Android" starts out selected.
                    return s == "Android"
                }

                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    val textView = TextView(context)

                    // Empty tag strings still produce a view, but it is hidden so that it takes no
                    // space in the flow.
                    if (s != ""){
                        textView.text = s
                        textView.textSize = 10F
                        textView.setTextColor(context.resources.getColor(R.color.color_1890FF))
                        textView.background = context.resources.getDrawable(R.drawable.bg_line_1890ff)
                        // Horizontal padding is twice the vertical; if dpToPx(3) returns 9, the
                        // padding is 18, 9, 18, 9.
                        val padding =  context.dpToPx(3)
                        textView.setPadding(padding*2, padding,padding*2,padding)
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The 15 used for the right and bottom margins is raw pixels, not dp.
                        layoutParams.setMargins(0, 0, 15, 15)
                        textView.layoutParams = layoutParams
                    }else{
                        textView.visibility = View.GONE
                    }

                    return textView
                }

            }
            itemCarTagFlow.adapter = carTagAdapter
        }

        // The listener sits on the outer layout, so the callback receives that view along with the
        // item.
        binding.carItemLL.setOnClickListener {
            onClick(it,item)
        }
    }


}
