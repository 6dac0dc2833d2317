/*
 * Shows the SKU options of one commodity as selectable rows. Every row uses the single cover
 * passed in rather than a per-SKU image. The adapter only reads each Sku's select flag to pick a
 * background, and a tap just passes the position to onClick. The caller must change select and
 * refresh the rows for the highlight to move.
 */
package com.syvolin.mall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.syvolin.mall.R
import com.syvolin.mall.bean.Sku
import com.syvolin.mall.databinding.ItemShopTypeBinding

class ShopTypeAdapter(
    val context: Context,
    val glide: RequestManager,
    val cover: String,
    val mList: MutableList<Sku>,
    val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ShopTypeAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemShopTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShopTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val skuItemData = mList[position]
        // Center-crops the image and rounds its corners by 3dp, converted to pixels by
        // SmartUtil.dp2px.
        glide.load(cover).centerCrop()
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SmartUtil.dp2px(3f))))
            .into(holder.binding.itemTypeImg)
        holder.binding.itemTypeSkuName.text = skuItemData.skuName
        // The select flag picks one of two drawables on every bind, so a recycled row always
        // reflects the current state.
        holder.binding.itemShopTypeLl.background =
            if (!skuItemData.select) context.resources.getDrawable(
                R.drawable.bg_fillet_f2f2f2_7r
            ) else context.resources.getDrawable(R.drawable.bg_fillet_fff4f0_line_fe5d27_7r)
        holder.binding.itemShopTypeLl.setOnClickListener {
            onClick(position)
        }
    }

    override fun getItemCount() = mList.size
}
