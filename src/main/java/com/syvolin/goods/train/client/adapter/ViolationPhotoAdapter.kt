/*
 * Feeds a banner with image URLs from photoList, one full-size ImageView page per string.
 * onCreateHolder builds the ImageView in code, and onBindView loads the URL with Glide. The same
 * banner mipmap shows while loading and on failure.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.youth.banner.adapter.BannerAdapter

/**
 * 违章停车图片适配器
 */
class ViolationPhotoAdapter(var context: Context,
    photoList: List<String>
) : BannerAdapter<String, ViolationPhotoAdapter.PhotoHolder>(photoList) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PhotoHolder {
        val imageView = ImageView(parent!!.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // FIT_XY stretches each picture to fill the page without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return PhotoHolder(imageView)
    }

    override fun onBindView(holder: PhotoHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data)
            .placeholder(R.mipmap.ic_occupy_banner)
            .error(R.mipmap.ic_occupy_banner)
            .into(holder.imageView)
    }

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            // The holder's root view is the ImageView created in onCreateHolder, so this cast
            // holds for holders built there.
            imageView = view as ImageView
        }
    }
}
