/*
 * Binds collected vehicle records to RecyclerView rows. Each row shows a cover image, a title
 * built from the vehicle type, the price, an optional description, a flow of tag chips and an
 * optional check box. Each row's check state is kept on its bean rather than in the view, so it
 * survives recycling and can be read back from collectionCarBeanList. A tap on the row body is
 * passed to onClick together with its bean.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.CollectionCarBeanItem
import com.syvolin.goods.train.client.databinding.ItemCarCollectionBinding
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.tools.showImage
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CollectionRecordingAdapter(
    var context: Context, var collectionCarBeanList: ArrayList<CollectionCarBeanItem>,
    val onClick: (View, CollectionCarBeanItem) -> Unit
) : RecyclerView.Adapter<CollectionRecordingAdapter.CollectionCarHolder>() {
    /**
     * Read on every bind: true shows the check box on each row and false hides it.
     */
    var flag = false

    override fun getItemCount(): Int {
        return collectionCarBeanList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionCarHolder {
        val binding = ItemCarCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionCarHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionCarHolder, position: Int) {
        holder.binding.apply {
            val bean = collectionCarBeanList[position]
            // 是否显示选择图标
            if (flag) {
                itemCheck.visibility = View.VISIBLE
            } else {
                itemCheck.visibility = View.GONE
            }

            //是否为精品车 0否
            if (bean.isNiceCar == 0) {
                carView.itemCarNiceImg.visibility = View.GONE
            } else {
                carView.itemCarNiceImg.visibility = View.VISIBLE
            }

            //是否选中
            itemCheck.isChecked = bean.isChecked
            // The check box has already flipped itself when this runs, so its new state is copied
            // into the bean, and notifyDataSetChanged rebinds every row so each one reads its
            // state back from its bean.
            itemCheck.setOnClickListener {
                bean.isChecked = itemCheck.isChecked
                notifyDataSetChanged()
            }

            // A video cover wins over the thumbnail: with at least one video the first entry's
            // coverURL is used and the play icon shows, and with a null or empty list
            // thumbnailPath is used and the play icon is hidden.
            val mAliVideoList = bean.aliVideoVOS
            var imageUrl: String?
            if (mAliVideoList.isNullOrEmpty()) {
                imageUrl = bean.thumbnailPath
            } else {
                imageUrl = mAliVideoList[0].coverURL
            }

            //有视频时显示视频封面和播放按钮，否则显示缩略图并隐藏播放按钮
            carView.playerImg.visibility = if (mAliVideoList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            showImage(context, imageUrl, carView.itemCarImg, false, R.mipmap.ic_occupy_car_gv_error, R.mipmap.ic_occupy_car_gv)

            //按车辆类型拼接标题
            var title = ""
            var minTitle = ""
            // Types 1 and 3 share the brand, series and horsepower prefix and the emission
            // subtitle, and type 3 adds style and length. Type 2 uses trailer style, form and
            // length. Any other value leaves both texts as empty strings, so a recycled row shows
            // blank titles rather than another vehicle's text.
            when (bean.carType) {
                1 -> {
                    title = "${bean.brandName}  ${bean.seriesName}  ${bean.horsePower}马力 "
                    minTitle = "${bean.emissionStandardName}｜${bean.firstLicensDate}"
                }

                2 -> {
                    title = "${bean.trailerStyleName} (${bean.trailerFormName}) "
                    minTitle = "${bean.trailerLengthName}｜${bean.firstLicensDate}"
                }

                3 -> {
                    title =
                        "${bean.brandName}  ${bean.seriesName}  ${bean.horsePower}马力 ${bean.truckStyleName} ${bean.truckLengthName}"
                    minTitle = "${bean.emissionStandardName}｜${bean.firstLicensDate}"
                }
            }
            //车辆展示标题
            carView.itemTitle.text = title
            carView.itemMinTitle.text = minTitle

            // 车辆价格
            carView.itemCarPriceTv.text = bean.carPrice.toString()

            // 车辆备注
            if (bean.desc.isNullOrEmpty()) {
                carView.itemDescTv.visibility = View.GONE
            } else {
                carView.itemDescTv.visibility = View.VISIBLE
            }
            // The text is set even when the view is hidden, so an empty desc also clears text left
            // over from a recycled row.
            carView.itemDescTv.text = bean.desc

            // 车辆标签
            val mCarTagList = bean.carTags

            // Each bind builds a new TagAdapter over bean.carTags and assigns it to the flow
            // layout, replacing the adapter the recycled row held.
            val list = object : TagAdapter<String>(mCarTagList) {
                override fun setSelected(position: Int, t: String): Boolean {
                    return t == "Android"
                }

                // Each tag becomes a TextView styled in code. An empty string still yields a view,
                // but it is GONE, so blank entries take no space.
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val tv = TextView(context)
                    if (t != "") {
                        tv.text = t
                        tv.textSize = 10f
                        tv.setTextColor(context.resources.getColor(R.color.color_1890FF))
                        tv.background = context.resources.getDrawable(R.drawable.bg_line_1890ff)
                        // Padding is built from a 3dp unit, doubled horizontally. For example,
                        // where dpToPx(3) returns 9, the padding is 18, 9, 18, 9 pixels.
                        val f3 = context.dpToPx(3);
                        tv.setPadding(f3 * 2, f3, f3 * 2, f3)
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        // setMargins takes raw pixels, not dp, so the 15px right and bottom gaps
                        // between chips shrink visually on denser screens.
                        layoutParams.setMargins(0, 0, 15, 15)
                        tv.layoutParams = layoutParams
                    } else {
                        tv.visibility = View.GONE
                    }
                    return tv
                }
            }
            carView.itemCarTagFlow.adapter = list

            // Only the row container forwards clicks to onClick. The check box is handled by its
            // own listener above.
            carItemLL.setOnClickListener {
                onClick(it, bean)
            }

        }
    }

    /**
     * Only stores the flag and does not notify, so rows already on screen keep their check box
     * visibility until they are rebound.
     */
    fun showCheck(flag: Boolean) {
        this.flag = flag
    }

    /**
     * Holds the generated binding, so binds can reach the row views, including those inside the
     * nested carView.
     */
    class CollectionCarHolder(val binding: ItemCarCollectionBinding) : RecyclerView.ViewHolder(binding.root)
}
