/*
 * Binds business-circle posts (CircleItemBean) into card rows: the author's avatar or a name
 * badge, a rejection notice, the text with search highlighting, a source number, a nested image
 * grid and a nested comment list. User actions are not handled here; each click is passed to a
 * constructor lambda with the article or comment id and the row's adapter position at click time.
 * DiffUtil matches rows by tradeArticleId and compares their contents with equals. The query
 * stored by setSearchQuery is read only during binding, so it shows on rows bound after the
 * change.
 */
package com.syvolin.goods.train.client.ui.businessCircle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.CircleListItemBinding
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleItemBean
import com.syvolin.goods.train.client.ui.businessCircle.tool.highlightSearchText

/**
 * Every callback is given holder.adapterPosition when the click happens, not the position at bind
 * time, so it gets the row's current position. A searchType of "0" turns on the rejection-reason
 * views.
 */
class CircleAdapter(
    var context: Context,
    var searchType: String = "",
    var commentClick: (articleId: Int, pos: Int) -> Unit,//评论弹框
    var collapseClick: (pos: Int) -> Unit,//展开or收起评论
    var shieldClick: (articleId: Int, pos: Int) -> Unit,//屏蔽文章
    var deleteClick: (articleId: Int, pos: Int) -> Unit,//删除文章
    var commentShieldClick: (articleId: Int, pos: Int) -> Unit,//屏蔽评论
    var deleteCommentClick: (commentId: Int, collapsePos: Int, itemPos: Int) -> Unit,//删除评论
) :
    ListAdapter<CircleItemBean, CircleAdapter.CircleHolder>(ItemDiffCallback()) {
    /**
     * Used both for highlighting the post text and by each CommentAdapter built during binding. An
     * empty value means no highlighting.
     */
    private var searchValue = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleHolder {
        val binding =
            CircleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleHolder(binding)

    }

    override fun onBindViewHolder(holder: CircleHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            tvCircleItemName.text = item.createBy ?: ""
            tvCircleItemTime.text = item.createTime ?: ""
            //名称头像
            if (item.userAvatar.isNullOrEmpty()) {
                //没有头像
                ivCircleListItemHeader.visibility = View.GONE
                tvCircleListItemHeadname.visibility = View.VISIBLE
                // The badge shows the last two characters of the name. For example, "张三丰" gives
                // "三丰" and "李" stays "李". A null name, or any name containing "游客", shows "游客".
                val createBy = item.createBy ?: "游客"
                tvCircleListItemHeadname.text = if (createBy.contains("游客")){
                    "游客"
                }else{
                    if (createBy.length>2) createBy.substring(createBy.length - 2) else (createBy)
                }
            } else {
                ivCircleListItemHeader.visibility = View.VISIBLE
                tvCircleListItemHeadname.visibility = View.GONE
                // Skips the memory cache, stores the transformed result on disk, crops the image
                // to a circle and shows R.mipmap.hand if loading fails.
                Glide.with(context)
                    .load(item.userAvatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.mipmap.hand)
                    .into(ivCircleListItemHeader)
            }
            //屏蔽按钮
            tvCircleItemShielding.visibility =
                if (item.showShieldButton) View.VISIBLE else View.GONE
            //拒绝原因
            if (searchType == "0" && item.examineStatus != null && item.examineStatus == "2") {
                // Shown only for searchType "0" with examineStatus "2". Holders are reused, so the
                // else branch must hide these views again.
                ivCircleItemRefuse.visibility = View.VISIBLE
                llCircleItemRefuse.visibility = View.VISIBLE
                tvCircleItemRefuseReason.visibility =
                    if (item.failureReason.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvCircleItemRefuseReason.text = item.failureReason?:""
            } else {
                ivCircleItemRefuse.visibility = View.GONE
                llCircleItemRefuse.visibility = View.GONE
            }
            //文字描述
            val content = item.content
            tvCircleItemContent.visibility =
                if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Highlighting applies only when there is content and the query is not empty.
            // Otherwise the plain content, or "", is shown.
            tvCircleItemContent.text =if (content != null && searchValue.isNotEmpty()) {
                highlightSearchText(content, searchValue)
            } else content ?:""
            //车源编号
            if (item.showInformationSources) {
                tvCircleListItemSource.visibility =
                    if (item.informationSources.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The text is set even when the view is GONE because informationSources is empty.
                tvCircleListItemSource.text = "车源编号：${item.informationSources}"
            } else {
                tvCircleListItemSource.visibility = View.GONE
            }
            //删除按钮
            ivCircleItemDelete.visibility = if (item.showDeleteButton) View.VISIBLE else View.GONE
            //图片列表
            if (item.imgs.isNullOrEmpty()) {
                rvCircleItemPics.visibility = View.GONE
            } else {
                rvCircleItemPics.visibility = View.VISIBLE
                val screenWidth = holder.itemView.context.resources.displayMetrics.widthPixels
                // Three equal columns fill the screen width minus 29dp. For example, on a 1080px
                // screen where dpToPx returns 87, each picture is (1080 - 87) / 3 = 331.
                val picWidth = (screenWidth - dpToPx(holder.itemView.context, 29)) / 3
                // The images come as one comma-separated string. For example, "a.jpg,b.jpg" gives
                // two cells.
                val imgs = item.imgs!!.split(",")
                // A new PicAdapter and a new three-column GridLayoutManager are created on every
                // bind, so no grid state carries over from the row previously shown in this
                // holder.
                val adapter = PicAdapter(holder.itemView.context, picWidth)
                with(rvCircleItemPics) {
                    this.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                    this.adapter = adapter
                }
                adapter.submitList(imgs)
            }
            //评论展开or收起
            var list = item.commentList ?: arrayListOf()
            llCircleListItemCollapse.visibility =
                if (list.size <= 3) View.GONE else View.VISIBLE
            tvCircleItemCommentNum.text = "${list.size}条评论"
            val listAdapter =
                if (item.commentCollapse) {
                    ivCircleListItemCollapse.setImageResource(R.mipmap.arrow_blue_down)
                    tvCircleListItemCollapse.text = "展开"
                    // The delete callback adds this row's current position as the third argument,
                    // so the caller knows which article the comment belongs to.
                    CommentAdapter(context,ArrayList(list.take(3)),searchValue) { id, pos ->//删除评论
                        deleteCommentClick(id,pos,holder.adapterPosition)
                    }
                } else {
                    ivCircleListItemCollapse.setImageResource(R.mipmap.arrow_blue_up)
                    tvCircleListItemCollapse.text = "收起"
                    CommentAdapter(context,list,searchValue){ id, pos ->//删除评论
                        deleteCommentClick(id,pos,holder.adapterPosition)
                    }
                }
            //评论列表
            rvCircleItemComment.adapter = listAdapter
            listAdapter.setOnCommentItemClickListener(object :
                OnCommentItemClickListener {
                override fun onItemClick(commentId: Int, position: Int) {//评论屏蔽
                    // Passes the comment's id, not the article's, along with the row position.
                    commentShieldClick(commentId, holder.adapterPosition)
                }
            })
            //事件处理
            tvCircleListItemCommment.setOnClickListener {//评论按钮
                // The lambda captures the item bound here, so the id is the one from the last bind
                // of this holder.
                commentClick(item.tradeArticleId, holder.adapterPosition)
            }
            llCircleListItemCollapse.setOnClickListener {//展开or收起按钮
                // Only the position is reported. The adapter does not flip commentCollapse itself.
                collapseClick(holder.adapterPosition)
            }
            tvCircleItemShielding.setOnClickListener {//屏蔽按钮
                shieldClick(item.tradeArticleId, holder.adapterPosition)
            }
            ivCircleItemDelete.setOnClickListener {//删除按钮
                deleteClick(item.tradeArticleId, holder.adapterPosition)
            }
        }

    }
    // 设置搜索内容，内容未变化时不做更新
    fun setSearchQuery(newQuery: String) {
        // Only stores the query and does not notify the adapter. Rows already on screen keep their
        // old highlighting until they are rebound.
        if (this.searchValue != newQuery) {
            this.searchValue = newQuery
        }
    }

    class CircleHolder(val binding: CircleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<CircleItemBean>() {
        /**
         * Rows with equal ids are treated as the same item, even if their contents differ.
         */
        override fun areItemsTheSame(oldItem: CircleItemBean, newItem: CircleItemBean): Boolean {
            // 判断两个对象是否代表同一项，通常比较唯一标识符
            return oldItem.tradeArticleId == newItem.tradeArticleId
        }

        /**
         * When the ids match but equals reports a difference, the row is rebound.
         */
        override fun areContentsTheSame(oldItem: CircleItemBean, newItem: CircleItemBean): Boolean {
            // 判断两个对象的数据是否完全一致
            return oldItem == newItem
        }
    }

}
