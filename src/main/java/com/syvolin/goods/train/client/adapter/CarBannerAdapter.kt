/*
 * Supplies the pages of an image or video banner from a list of VideoOrImgBean items. The base
 * BannerAdapter calls onCreateHolder to inflate a page and onBindView to fill it. Every page shows
 * its cover image through Glide, and a video item also shows a play button that opens VideoPlayAty
 * with the video URL.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.ItemCarBannerBinding
import com.syvolin.goods.train.client.ui.home.VideoPlayAty
import com.youth.banner.adapter.BannerAdapter

class CarBannerAdapter(photoList: List<VideoOrImgBean>) :
    BannerAdapter<VideoOrImgBean, CarBannerAdapter.PhotoHolder>(photoList) {

    /**
     * Each page's root layout is set to MATCH_PARENT in both directions so the page fills the
     * banner, whatever the item layout declares.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PhotoHolder {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val bindView = ItemCarBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        bindView.itemRl.layoutParams=params
        return PhotoHolder(bindView)
    }

    override fun onBindView(holder: PhotoHolder, data: VideoOrImgBean, position: Int, size: Int) {
        val imgUrl = data.coverUrl
        // Both branches set the play button's visibility because holders are reused; without the
        // GONE branch, an image page could keep the button left by an earlier video page.
        if (data.isVideo){
            holder.binding.playerImg.visibility = View.VISIBLE
            // The listener captures this item's videoUrl and passes it as the videoPath extra, so
            // the listener is replaced each time a video is bound.
            holder.binding.playerImg.setOnClickListener { it.context.startActivity(Intent(it.context, VideoPlayAty::class.java).putExtra("videoPath", data.videoUrl)) }
        }else{
            holder.binding.playerImg.visibility = View.GONE
        }
        // The cover loads the same way for images and videos: center-cropped, with one placeholder
        // while loading and another image if the load fails.
        Glide.with(holder.itemView)
            .load(imgUrl)
            .centerCrop()
            .placeholder(R.mipmap.ic_occupy_car_banner)
            .error(R.mipmap.ic_occupy_car_banner_error)
            .into(holder.binding.img);
    }

    class PhotoHolder(val binding: ItemCarBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
