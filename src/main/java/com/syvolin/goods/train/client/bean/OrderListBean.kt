package com.syvolin.goods.train.client.bean

/**
 * One page of the order list; total is what BaseRepository reads to tell an empty page.
 */
data class OrderListBean(
    val list: List<OrderList>,
    val total: Int
)
