/*
 * Shows image addresses as rounded thumbnails and opens a full viewer on tap. One Glide request
 * manager, built from the adapter's context, loads every row. A tap starts ShowImagesActivity with
 * the tapped index and the whole list, so the viewer can begin at that image.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.ItemImgBinding
import com.syvolin.goods.train.client.tools.imgRound
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity

class ImgAdapter(
    var context: Context,
    var mList: ArrayList<String>,
) :
    RecyclerView.Adapter<ImgAdapter.ImgHolder>() {
    class ImgHolder(val binding: ItemImgBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built once per adapter, so every row reuses the same manager tied to the given context
     * rather than to each row's view.
     */
    private val glide: RequestManager = Glide.with(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        return ImgHolder(
            ItemImgBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        val item = mList[position]
        holder.binding.apply {

            // The error image doubles as placeholder, so a row shows it while loading and keeps it
            // if the load fails.
            glide
                .load(item)
                .apply(context.imgRound())
                .error(R.mipmap.ic_occupy_car_gv_error)
                .placeholder(R.mipmap.ic_occupy_car_gv_error)
                .into(itemImg)

            itemImg.setOnClickListener(View.OnClickListener {
                val intent = Intent(context, ShowImagesActivity::class.java).apply {
                    putExtra("imgIndex", position)
                    putStringArrayListExtra("imgList", mList)
                }
                this@ImgAdapter.context.startActivity(intent)
            })
        }

    }

}
