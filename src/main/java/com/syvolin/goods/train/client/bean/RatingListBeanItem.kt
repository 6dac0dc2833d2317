/*
 * Holds one rating record as plain values, all text except the integer userId.
 */
package com.syvolin.goods.train.client.bean

data class RatingListBeanItem(
    val carNumber: String,
    val id: String,
    val natrnk: String,
    val prornk: String,
    val queryDate: String,
    val level: String,
    val userId: Int
)
