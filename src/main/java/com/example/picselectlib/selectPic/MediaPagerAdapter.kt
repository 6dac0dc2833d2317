/*
 * Supplies one pager page per media item. Each page is inflated from item_preview and holds a
 * zoomable PhotoView, into which Glide loads the item's uri.
 */
package com.example.picselectlib.selectPic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.picselectlib.R
import com.github.chrisbanes.photoview.PhotoView

class MediaPagerAdapter(private val mediaList: List<MediaItem>) : RecyclerView.Adapter<MediaPagerAdapter.PagerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preview, parent, false)
        return PagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val mediaItem = mediaList[position]
        // Loading into the same view again replaces its earlier request, so recycled pages show
        // only the current item. ALL caches source and transformed data on disk.
        Glide.with(holder.itemView)
            .load(mediaItem.uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    inner class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so rebinding reuses the view.
         */
        val imageView: PhotoView = view.findViewById(R.id.photoView)
    }
}
