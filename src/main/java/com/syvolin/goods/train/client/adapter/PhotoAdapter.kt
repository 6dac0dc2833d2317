/*
 * Supplies the image pages of a banner from the youth banner library, turning each BannerBeanItem
 * into a full-size ImageView that Glide loads. onCreateHolder builds the ImageView in code with no
 * layout file, and onBindView chooses the image source for each item.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.BannerBeanItem
import com.youth.banner.adapter.BannerAdapter

class PhotoAdapter(
    var context: Context,
    photoList: MutableList<BannerBeanItem>
) :
    BannerAdapter<BannerBeanItem, PhotoAdapter.PhotoHolder>(photoList) {
    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView as the holder's view.
         */
        var imageView: ImageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int) =
        PhotoHolder(ImageView(parent!!.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })

    override fun onBindView(holder: PhotoHolder, data: BannerBeanItem, position: Int, size: Int) {
        // A non-null picResource wins over imgUrl, and both branches show the same banner mipmap
        // while loading and on error.
        if (data.picResource != null) {
            Glide.with(holder.itemView)
                .load(data.picResource)
                .placeholder(R.mipmap.ic_occupy_banner)
                .error(R.mipmap.ic_occupy_banner)
                .into(holder.imageView)
        } else {
            Glide.with(holder.itemView)
                .load(data.imgUrl)
                .placeholder(R.mipmap.ic_occupy_banner)
                .error(R.mipmap.ic_occupy_banner)
                .into(holder.imageView)

        }
    }
}
