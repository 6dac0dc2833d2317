/*
 * Shows image and video URLs as square thumbnails and opens a full viewer on tap. Because
 * PicAdapter is a ListAdapter, callers submit lists and PicItemDiffCallback compares old and new
 * entries. Binding uses each URL's extension to decide whether to load the cover URL built with
 * picCoverAppend and show the video badge. showBig repeats that decision across the whole current
 * list when it builds the viewer's data.
 */
package com.syvolin.goods.train.client.ui.businessCircle.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.tools.VIDEO_EXTENSIONS
import com.syvolin.goods.train.client.tools.getExtension
import com.syvolin.goods.train.client.tools.imgRound
import com.syvolin.goods.train.client.tools.picCoverAppend
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity

class PicAdapter(var context: Context, private val imgSize: Int) :
    ListAdapter<String, PicAdapter.PicHolder>(PicItemDiffCallback()) {

    class PicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_pic: ImageView = itemView.findViewById(R.id.iv_list_item_pic_item)
        var iv_video: ImageView = itemView.findViewById(R.id.iv_list_item_pic_video)
        var rl: RelativeLayout = itemView.findViewById(R.id.rl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.circle_list_item_pic_item, parent, false)
        return PicHolder(view)
    }


    override fun onBindViewHolder(holder: PicHolder, position: Int) {
        val str = getItem(position)
        val extension = getExtension(str)
        val url = if (VIDEO_EXTENSIONS.contains(extension)) str + picCoverAppend else str
        // The item container is forced to imgSize on both sides, so each thumbnail is a square of
        // the size given to the constructor.
        holder.rl.layoutParams.width = imgSize
        holder.rl.layoutParams.height = imgSize
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true).apply(imgRound(context)).into(holder.iv_pic)
        holder.iv_video.visibility =
            if (VIDEO_EXTENSIONS.contains(extension)) View.VISIBLE else View.GONE
        holder.rl.setOnClickListener {
            // position is captured when the row is bound, while currentList is read when the click
            // happens.
            showBig(context, position, currentList)
        }
    }

    /**
     * 查看大图
     *
     * @param context 上下文
     * @param pos     当前图片位置
     * @param picList 图片列表
     */
    private fun showBig(context: Context, pos: Int, picList: List<String>) {
        // Each entry becomes a VideoOrImgBean: a video gets true, its URL and the URL plus
        // picCoverAppend, and an image gets false, an empty string and its URL. The list goes
        // under imgList and pos under imgIndex, so the viewer can open at the tapped item.
        val list = ArrayList<VideoOrImgBean>()
        val bundle = Bundle()
        bundle.putInt("imgIndex", pos)
        for (str in picList) {
            val extension = getExtension(str)
            if (VIDEO_EXTENSIONS.contains(extension)) {
                list.add(VideoOrImgBean(true, str, str + picCoverAppend))
            } else {
                list.add(VideoOrImgBean(false, "", str))
            }
        }
        bundle.putSerializable("imgList", list)
        val intent = Intent(context, ShowImagesActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    class PicItemDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Both checks use plain string equality, so an edited URL counts as one removal plus one
         * insertion. For example, going from [a, b] to [a, c] keeps a, removes b and inserts c.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            Log.e("是否相同areItemsTheSame", (oldItem==newItem).toString())
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            Log.e("是否相同areContentsTheSame", (oldItem==newItem).toString())
            return oldItem == newItem
        }
    }

}
