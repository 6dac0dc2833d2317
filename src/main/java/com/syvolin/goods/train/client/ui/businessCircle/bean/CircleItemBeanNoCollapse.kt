/*
 * Holds one post as mutable fields: its content, an images string, author and review status, its
 * comments with a separate count string, and per-item display flags.
 */
package com.syvolin.goods.train.client.ui.businessCircle.bean

/**
 * Only commentCollapse has a default (false); every other field must be passed when constructing.
 */
data class CircleItemBeanNoCollapse(
    var clientUserId: Int,
    var commentCount: String?,
    var commentList: ArrayList<CommentBean?>?,
    var content: String?,
    var createBy: String?,
    var createTime: String?,
    var delFlag: Int,
    var examineStatus: String?,
    var failureReason: String?,
    var imgs: String?,
    var informationSources: String,
    var pageNum: Any,
    var pageSize: Any,
    var searchType: String?,
    var searchValue: String?,
    var showDeleteButton: Boolean,
    var showInformationSources: Boolean,
    var showShieldButton: Boolean,
    var tradeArticleId: Int,
    var updateBy: String,
    var updateTime: String,
    var userAvatar: String,

    /**
     * 展示所有评论
     */
    var commentCollapse: Boolean = false
)
