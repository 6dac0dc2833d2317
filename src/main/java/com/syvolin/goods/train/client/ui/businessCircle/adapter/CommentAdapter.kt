/*
 * Binds a list of comment records to rows that show the author, the time, optionally highlighted
 * content, and either an avatar or a one-character fallback. The list, the search text and the
 * delete callback come in through the constructor. The shielding click goes to a listener that is
 * set afterwards through setOnCommentItemClickListener. Each bind reads one CommentBean and
 * rewires both row buttons to that record's ids, so a recycled row never keeps a previous
 * comment's handlers.
 */
package com.syvolin.goods.train.client.ui.businessCircle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.CircleListItemCommentItemBinding
import com.syvolin.goods.train.client.ui.businessCircle.bean.CommentBean
import com.syvolin.goods.train.client.ui.businessCircle.tool.highlightSearchText

class CommentAdapter(
    var context: Context,
    var list: List<CommentBean>,
    var searchValue: String = "",
    var deleteComment: (commentId: Int, articleId: Int) -> Unit,
) : RecyclerView.Adapter<CommentAdapter.CommentHolder>() {

    class CommentHolder(val binding: CircleListItemCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Stays null until the setter is called, and shielding clicks on rows are ignored while it is
     * null.
     */
    private var onCommentItemClickListener: OnCommentItemClickListener? = null

    fun setOnCommentItemClickListener(listener: OnCommentItemClickListener) {
        this.onCommentItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val commentBinding = CircleListItemCommentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommentHolder(commentBinding)
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val model = list[position]
        val binding = holder.binding
        binding.tvCommentItemName.text = model.createBy ?: ""
        binding.tvCommemtItemTime.text = model.createTime ?: ""
        binding.tvCommentItemShielding.visibility =
            if (model.showShieldButton) View.VISIBLE else View.GONE
        binding.ivCommentItemDelete.visibility =
            if (model.showDeleteButton) View.VISIBLE else View.GONE

        // Null content shows as an empty string. With a non-empty searchValue the text goes
        // through highlightSearchText; otherwise it is set as is.
        binding.tvCommemtItemContent.text =
            when {
                model.content == null -> null
                searchValue.isNotEmpty() -> highlightSearchText(model.content!!, searchValue)
                else -> model.content
            } ?: ""

        if (model.userAvatar.isNullOrEmpty()) {
            binding.ivCommentItemHeader.visibility = View.GONE
            binding.tvCommentItemHeadname.visibility = View.VISIBLE
            //显示上"游"（若包含，即是游客）,不是就显示昵称后一个字
            val name = model.createBy ?: "游客"
            // For example, a null author falls back to the guest text and shows the guest marker,
            // a name like "abc" shows only "c", and a one-character name shows unchanged.
            binding.tvCommentItemHeadname.text = if (name.contains("游客")) "游"
            else if (name.length > 1) name.substring(name.length - 1) else name
        } else {
            binding.ivCommentItemHeader.visibility = View.VISIBLE
            binding.tvCommentItemHeadname.visibility = View.GONE
            //头像
            Glide.with(context)
                .load(model.userAvatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.hand)
                .into(binding.ivCommentItemHeader)
        }
        binding.tvCommentItemShielding.setOnClickListener {
            // adapterPosition is read when the click happens rather than at bind time, so it
            // reflects the row's current place, and it is RecyclerView.NO_POSITION if the row is
            // no longer in the adapter.
            onCommentItemClickListener?.onItemClick(model.tradeCommentId, holder.adapterPosition)
        }
        binding.ivCommentItemDelete.setOnClickListener {
            deleteComment(model.tradeCommentId, model.tradeArticleId)
        }

    }
}
