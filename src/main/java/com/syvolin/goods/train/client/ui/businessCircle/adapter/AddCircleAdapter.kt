/*
 * Shows a grid of picked images and videos, followed by one trailing add tile. Entries of list
 * fill positions 0 to size-1 as picture cells, and position list.size is the add cell. Taps go
 * back through deletePic, bigPic and addPic; deletePic and bigPic receive the adapter position.
 * The adapter itself never changes list, so the caller must edit it and refresh. Cell size is
 * computed once, at construction, from the screen width.
 */
package com.syvolin.goods.train.client.ui.businessCircle.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.VIDEO_EXTENSIONS
import com.syvolin.goods.train.client.tools.getExtension
import com.syvolin.goods.train.client.tools.imgRound
import com.syvolin.goods.train.client.tools.picCoverAppend

class AddCircleAdapter(
    var context: Context,
    var list: MutableList<String>,
    spaceCount: Int = 3,
    space: Int = 20,
    maxSelection: Int = 9,
    var deletePic: (Int) -> Unit,
    var addPic: () -> Unit,
    var bigPic: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Side length in pixels, used both for picture loads and for the add tile.
     */
    private val itemWidth: Int
    companion object {
        const val Type_1 = 1
        const val Type_2 = 2
    }


    /**
     * Uses the system density and adds 0.5 before truncating, so the result is rounded; for
     * example, 32f at density 3.0 gives 96.
     */
    fun Float.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    init {
        // For example, at 1080px wide, density 3 and the default arguments: 1080 - 96 - 60 = 924,
        // so itemWidth is 308.
        var width = context.resources.displayMetrics.widthPixels - 32f.dpToPx() - spaceCount * space
         itemWidth = width / 3
    }
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        // Type_1 inflates a picture cell; any other type gets the add cell.
        return if (p1 == Type_1) {
            val picView =
                LayoutInflater.from(p0.context).inflate(R.layout.business_circle_pic_item, p0, false)
            return PicHolder(picView)
        } else {
            val addPicView = LayoutInflater.from(p0.context).inflate(R.layout.publish_item_add, p0, false)
            return AddHolder(addPicView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            Type_1 -> {
                (holder as PicHolder).let { holder ->
                    val pic = list[position]
                    val extension = pic.getExtension()

                    // videos are shown by their cover image
                    val picIamge = if (VIDEO_EXTENSIONS.contains(extension)) {
                         // Video entries load the path with picCoverAppend added, not the video
                         // file itself.
                         pic + picCoverAppend
                    } else {
                        pic
                    }
                    Glide.with(context).load(picIamge)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(itemWidth, itemWidth).thumbnail(0.3f)
                        .apply(imgRound(context))
                        .into(holder.pic)
                    holder.iv_video.visibility = if (VIDEO_EXTENSIONS.contains(extension)) View.VISIBLE else View.GONE
                    // Listeners keep the position from bind time, so the index matches list only
                    // until it changes and the cells are bound again.
                    holder.pic.setOnClickListener { bigPic(position) }
                    holder.pic_delete.setOnClickListener { deletePic(position) }
                }
            }
            Type_2 -> {
                (holder as AddHolder).let { holder ->
                    holder.itemAdd.layoutParams.height = itemWidth
                    holder.itemAdd.layoutParams.width = itemWidth
                    holder.itemAdd.setOnClickListener { addPic() }
                }
            }
        }
    }

    /**
     * Plus one for the add tile, so an empty list still shows it.
     */
    override fun getItemCount(): Int = list.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) Type_2 else Type_1
    }

    inner class PicHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = view.findViewById(R.id.iv_circle_pic_item)
        val pic_delete: ImageView = view.findViewById(R.id.iv_circle_item_delete)
        val iv_video: ImageView = view.findViewById(R.id.iv_video)
    }

    inner class AddHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemAdd = view.findViewById<RelativeLayout>(R.id.ll_publish_add)
    }
}
