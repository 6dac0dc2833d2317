/*
 * Holds one comment's fields as a data class, so equality and hashing compare all twelve
 * properties, including both button flags.
 */
package com.syvolin.goods.train.client.ui.businessCircle.bean

data class CommentBean(
    var clientUserId:String,
    var content: String?,
    var createBy: String?,
    var createTime: String?,
    var delFlag: Int,
    var showShieldButton:Boolean,
    var tradeArticleId: Int,
    var tradeCommentId: Int,
    var updateBy: String?,
    var updateTime: String?,
    var userAvatar: String,
    var showDeleteButton:Boolean,
)
