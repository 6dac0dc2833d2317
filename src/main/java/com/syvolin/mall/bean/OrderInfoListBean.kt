/*
 * Pairs a list of OrderInfoListData entries with an integer total.
 */
package com.syvolin.mall.bean

data class OrderInfoListBean(
    val list: List<OrderInfoListData>,
    val total: Int
)
