/*
 * Shows media items as a grid of square thumbnails and keeps track of the user's selection. Items
 * come in through ListAdapter's submitted list and are diffed by id. Glide loads each thumbnail at
 * the cell size. A tap checks video limits and the selection cap, toggles the item in
 * selectedItems and rebinds that cell, so its check mark follows the set.
 */
package com.example.picselectlib.selectPic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.picselectlib.R
import java.util.concurrent.TimeUnit

class MediaAdapter(
    private val context: Context,
    private val spaceCount: Int,
    private val space: Int,
    private val maxSelection: Int = 9, // 允许自定义最多选择的文件数量
    private val onPreview: (Int) -> Unit
) : ListAdapter<MediaItem, MediaAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Cell side in pixels: screen width minus spaceCount gaps of space, split four ways. For
     * example, 1080 wide with 5 gaps of 10 gives (1080 - 50) / 4 = 257.
     */
    private val itemWidth = (context.resources.displayMetrics.widthPixels - (spaceCount * space)) / 4
    /**
     * Membership uses MediaItem's equals and hashCode, so a selection still matches after
     * rebinding as long as equal items are submitted.
     */
    private val selectedItems = mutableSetOf<MediaItem>()

    // ViewHolder 类，缓存视图
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_media)
        val videoIcon: ImageView = view.findViewById(R.id.iv_video)
        val duration: TextView = view.findViewById(R.id.tv_duration)
        val iv_check: ImageView = view.findViewById(R.id.iv_select)
    }

    // 创建新视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_media, parent, false)
        return ViewHolder(view)
    }

    // 绑定数据到视图
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 设置 item 宽高
        holder.image.apply {
            // Makes the whole cell square, not only the image.
            val params = holder.itemView.layoutParams
            params.height = itemWidth
            params.width = itemWidth
            holder.itemView.layoutParams = params
        }

        val item = getItem(position)

        // 加载媒体内容
        Glide.with(context)
            .load(item.path)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(itemWidth, itemWidth)
            .thumbnail(0.3f)  // 缩略图预览
            .apply(RequestOptions.centerCropTransform())
            .into(holder.image)

        // 显示视频时长（如果是视频类型）
        if (item.type == "video") {
            // Both branches set visibility and text, because recycled holders keep whatever the
            // previous item left.
            holder.videoIcon.visibility = View.VISIBLE
            holder.duration.text = formatDuration(item.duration)
        } else {
            holder.videoIcon.visibility = View.GONE
            holder.duration.text = ""
        }

        holder.iv_check.isSelected = selectedItems.contains(item)

        holder.itemView.setOnClickListener {
            if (item.type == "video") {
                val duration = item.duration // 获取视频时长
                // 2 * 60 * 1000 is 120,000 ms, so a clip of exactly two minutes is still allowed.
                if (duration > 2 * 60 * 1000) { // 判断是否超过 2 分钟
                    Toast.makeText(context, "视频时长不能超过2分钟", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Size divided by 1,000,000 must not exceed 200.
                if ((item.size/1000000) > 200) {
                    Toast.makeText(context, "视频文件不能超过200M", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // The check view's state mirrors selectedItems as of the last bind; deselecting is
            // allowed even at the cap.
            if (selectedItems.size >= maxSelection && !holder.iv_check.isSelected) {
                Toast.makeText(context, "最多选择${maxSelection}个文件", Toast.LENGTH_SHORT).show()
            } else {
                toggleSelection(item)
                // Rebinds only this cell to update its check mark.
                notifyItemChanged(position)
            }
        }

    }

    /**
     * Returns a copy, so changing it does not alter the adapter's selection.
     */
    fun getSelectedItems(): List<MediaItem> {
        // 确保返回的集合始终是 MutableList 类型
        return selectedItems.toMutableList()
    }

    // 选中和取消选中状态处理
    private fun toggleSelection(media: MediaItem) {
        if (selectedItems.contains(media)) {
            selectedItems.remove(media)
        } else {
            selectedItems.add(media)
        }
    }

    // 格式化时间
    private fun formatDuration(millis: Long): String {
        // Minutes are not wrapped at 60: 125,000 ms gives 02:05, and 3,725,000 ms gives 62:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    // DiffUtil 用于优化 RecyclerView
    class DiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            // Items with the same id are treated as one item, so a changed item updates its cell
            // in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem == newItem
        }
    }
}
