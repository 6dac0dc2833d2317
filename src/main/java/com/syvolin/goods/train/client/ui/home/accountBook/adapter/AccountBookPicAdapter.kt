/*
 * Shows picked picture paths as a grid of square tiles and always ends the grid with one extra
 * "add" tile. The adapter only reads `list`, so the caller must change the list and notify the
 * adapter after add or delete callbacks. `getItemCount` and `getItemViewType` put the add tile at
 * index `list.size`, and `onCreateViewHolder` and `onBindViewHolder` pick the layout and holder
 * from that type. Picture and add tiles share one side length, `itemWidth`, fixed when the adapter
 * is built.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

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
import com.syvolin.goods.train.client.tools.imgRound

/**
 * Description:选择相册照片 adapter
 */
class AccountBookPicAdapter(
    var context: Context,
    var list: MutableList<String>,
    spaceCount: Int = 3,
    space: Int = 20,
    maxSelection: Int = 9,
    var deletePic: (Int) -> Unit,
    var addPic: () -> Unit,
    var bigPic: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 计算 item 宽度（只在构造函数中计算一次）
    private val itemWidth: Int = (context.resources.displayMetrics.widthPixels - dpToPx(32f) - spaceCount * space) / 3

    /**
     * Type_1 marks a picture tile and Type_2 marks the trailing add tile.
     */
    companion object {
        const val Type_1 = 1
        const val Type_2 = 2
    }

    /**
     * Any view type other than Type_1 inflates the add tile layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == Type_1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.account_book_pic_item, parent, false)
            viewHolder = PicHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.publish_item_add, parent, false)
            viewHolder = AddHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            Type_1 -> {
                val tempHolder = holder as PicHolder
                val url = list[position]
                // Glide decodes the image at itemWidth × itemWidth and shows a 30% thumbnail
                // first, then applies the options returned by imgRound.
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(itemWidth, itemWidth).thumbnail(0.3f)
                    .apply(imgRound(context)).into(tempHolder.pic)
                // Both listeners pass the position captured when this tile was bound.
                tempHolder.pic.setOnClickListener {
                    bigPic.invoke(position)
                }
                tempHolder.pic_delete.setOnClickListener {
                    deletePic.invoke(position)
                }
            }
            Type_2 -> {
                val tempHolder = holder as AddHolder
                tempHolder.run {
                    // Sets the add tile to the same square size as the picture tiles so the grid
                    // stays even.
                    itemAdd.layoutParams.height = itemWidth
                    itemAdd.layoutParams.width = itemWidth
                    tempHolder.itemAdd.setOnClickListener {
                        addPic.invoke()
                    }
                }
            }
        }
    }

    /**
     * The extra slot is the add tile, so an empty list still shows one tile.
     */
    override fun getItemCount(): Int {
        return list.size + 1
    }

    /**
     * With 2 pictures, positions 0 and 1 are Type_1 and position 2 (== list.size) is Type_2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) {
            Type_2
        } else {
            Type_1
        }
    }

    /**
     * 添加图片按钮
     * */
    inner  class AddHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemAdd: RelativeLayout = view.findViewById(R.id.ll_publish_add)
    }


    inner class PicHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = view.findViewById(R.id.iv_account_book_pic_item)
        val pic_delete: ImageView = view.findViewById(R.id.iv_account_book_item_delete)
    }

    /**
     * Uses the system display density, not the adapter context's. Adding 0.5 before truncating
     * rounds to the nearest pixel: 32dp at density 2.75 gives 88.5, which becomes 88.
     */
    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt() // 四舍五入
    }
}
