/*
 * Shows cover images for the video or image entries in mList and marks videos with a start icon. A
 * tap opens ShowImagesActivity with the full allList and a start index. mList may hold fewer
 * entries than allList, and isTop and isDetail decide how a row position becomes that index.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.ItemVideoBinding
import com.syvolin.goods.train.client.tools.imgRound
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity

/**
 * @Description :视频与图片适配器
 */

class VideoAdapter(var context: Context,
                   var mList: ArrayList<VideoOrImgBean>,
                   var allList: ArrayList<VideoOrImgBean>,
                   var isTop:Boolean,
                   var isDetail:Boolean): RecyclerView.Adapter<VideoAdapter.ImgHolder> () {

    private var glide: RequestManager = Glide.with(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        val binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImgHolder(binding)
    }

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        val entity = mList[position]

        val binding = holder.binding
        // The start icon is set both ways on each bind because holders are reused. Setting only
        // VISIBLE would leave the icon on recycled image rows.
        if(entity.isVideo){
            binding.itemVideoStart.visibility = View.VISIBLE
        }else{
            binding.itemVideoStart.visibility = View.GONE
        }
        glide.load(entity.coverUrl).apply(imgRound(context)).error(R.mipmap.ic_occupy_car_gv_error)
            .placeholder(R.mipmap.ic_occupy_car_gv_error).into(binding.videoImg)
        binding.videoRl.setOnClickListener {
            val intent = Intent(context, ShowImagesActivity::class.java)
            val bundle = Bundle()
            // The position is passed unchanged when isTop is set, when isDetail is set and allList
            // has at least six entries, or when allList has an even size. Otherwise it is shifted
            // by one. For example, with isTop and isDetail false and five entries in allList,
            // tapping position 0 sends imgIndex 1.
            if (isTop) {
                bundle.putInt("imgIndex", position)
            } else {
                if (isDetail && allList.size >= 6) {
                    bundle.putInt("imgIndex", position)
                } else {
                    if (allList.size % 2 == 0) {
                        bundle.putInt("imgIndex", position)
                    } else {
                        bundle.putInt("imgIndex", position + 1)
                    }
                }
            }

            // The whole allList goes to the activity as a Serializable extra, so the activity can
            // page through every entry from the chosen index.
            bundle.putSerializable("imgList", allList)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ImgHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root)

}
