/*
 * Shows car brands as an image plus a name. Tapping a row passes the BrandBeanItem itself, not its
 * position, to onClick. All images go through one Glide RequestManager made from the adapter's
 * context, which picks a remote or a local source for each item.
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
import com.syvolin.goods.train.client.databinding.ItemScreenCarBrandBinding

class ScreenCarBrandAdapter(
    var context: Context,
    var mList: List<BrandBeanItem>,var onClick:(BrandBeanItem)->Unit
) : RecyclerView.Adapter<ScreenCarBrandAdapter.MyHolder>() {

    /**
     * Built once from the constructor's context, so every image load is tied to that context's
     * lifecycle.
     */
    private val glide: RequestManager = Glide.with(context)
    class MyHolder(binding: ItemScreenCarBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemScreenCarBrandBinding
        init {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =ItemScreenCarBrandBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mList[position]

        with(holder.binding) {
            // A null or empty img falls back to localImg, loaded with no cropping. A non-empty img
            // is center-cropped and then given a circle crop. For example, img "" with localImg
            // set shows the local image uncropped.
            if (item.img.isNullOrEmpty()) {
                glide.load(item.localImg).into(itemImg)
            } else {
                glide.load(item.img).centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemImg)
            }
            itemNameTv.text = item.name
            // The whole row layout is the click target, and the listener reports the bound item
            // object.
            itemScreenCarLl.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
       return mList.size
    }
}
