/*
 * Holds one feed item as a mutable data class: its text, images string, comment list and count,
 * review status, and flags for which buttons to show.
 */
package com.syvolin.goods.train.client.ui.businessCircle.bean

import java.util.ArrayList

/**
 * Every property is a var, so equals and hashCode change when an instance is mutated. Only
 * commentCollapse (default false) and searchContent have defaults, so every other argument must be
 * supplied.
 */
data class CircleItemBean(
    var clientUserId: Int,
    var commentCount: String?,
    var commentList: ArrayList<CommentBean>?,
    var content: String?,
    var createBy: String?,
    var createTime: String?,
    var delFlag: Int,
    var examineStatus: String?,
    var failureReason: String?,
    var imgs: String?,
    var informationSources: String?,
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
    var commentCollapse:Boolean = false,
    var searchContent :String = ""
)
