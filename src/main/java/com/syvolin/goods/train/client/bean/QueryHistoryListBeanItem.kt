/*
 * Stores one history query. Data-class equality compares all five fields.
 */
package com.syvolin.goods.train.client.bean

data class QueryHistoryListBeanItem(
    val carNumber: String,
    val createDate: String,
    val id: Int,
    val type: String,
    val userId: Int
)
