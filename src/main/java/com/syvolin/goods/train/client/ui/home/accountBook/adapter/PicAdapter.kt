/*
 * Loads each string in list through Glide into a rounded image, decoded as a square sized so three
 * tiles fit across the screen. The screen width used is reduced by a fixed 45dp and by spaceCount
 * gaps of space dp. The tile size is computed once at construction from the display width, and
 * taps pass the bound position to the registered click callback.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.imgRound

class PicAdapter(
    var context: Context, var list: MutableList<String>,
    spaceCount: Int = 2,
    space: Int = 5
) : RecyclerView.Adapter<PicAdapter.PicHolder>() {
    private var itemClickListener: ((position: Int) -> Unit)? = null
    /**
     * Example on a 1080px-wide screen at density 3 with the defaults: 45dp is 135px and each 5dp
     * gap is 15px, so (1080 − 135 − 2×15) / 3 = 305px.
     */
    private val itemWidth: Int =
        (context.resources.displayMetrics.widthPixels - dpToPx(45f) - spaceCount * (dpToPx(space.toFloat()))) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.account_book_detail_pic_item, parent, false)
        return PicHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PicHolder, position: Int) {
        // Glide first shows a 30%-size thumbnail, then decodes the full image at itemWidth ×
        // itemWidth pixels.
        Glide.with(context).load(list[position]).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(itemWidth, itemWidth).thumbnail(0.3F)
            .apply(imgRound(context)).into(holder.ivPic)
        holder.itemView.setOnClickListener {
            // position is captured when the row is bound, so a tap reports the index that was
            // valid at that bind.
            itemClickListener?.invoke(position)
        }
    }

    class PicHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivPic: ImageView = view.findViewById<ImageView>(R.id.iv_detail_pic_item)
    }

    /**
     * dp转px
     */
    fun dpToPx(
        dp: Float,
    ) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()


    /**
     * Replaces any earlier listener, and taps before any registration do nothing.
     */
    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener

    }
}
