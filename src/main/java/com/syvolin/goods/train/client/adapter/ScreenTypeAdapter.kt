/*
 * Binds BrandBeanItem entries to rows with an image and a name, using one Glide RequestManager
 * built from the constructor context. A tap anywhere on a row passes the whole item to onClick.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.syvolin.goods.train.client.bean.BrandBeanItem
import com.syvolin.goods.train.client.databinding.ItemScreenTypeBinding

class ScreenTypeAdapter(
    var context: Context, var mList: MutableList<BrandBeanItem>,
    var onClick: (BrandBeanItem) -> Unit
) : RecyclerView.Adapter<ScreenTypeAdapter.MyHolder>() {

    /**
     * Created once at construction, so every bind reuses the same request manager bound to the
     * context passed in.
     */
    private var glide: RequestManager = Glide.with(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemScreenTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        mList[position].apply {
            // A null or empty remote img falls back to localImg, which is loaded with no cropping.
            // A remote img is center-cropped and then circle-cropped.
            if (this.img.isNullOrEmpty()) {
                glide.load(this.localImg).into(holder.binding.itemImg)
            } else {
                glide.load(this.img).centerCrop().apply(RequestOptions.circleCropTransform())
                    .into(holder.binding.itemImg)
            }
            holder.binding.itemNameTv.text = this.name
            holder.binding.itemScreenCarLl.setOnClickListener {
                onClick.invoke(this)
            }
        }

    }

    class MyHolder(val binding: ItemScreenTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
