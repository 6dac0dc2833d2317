/*
 * Pairs a list of violation records with a separate total count.
 */
package com.syvolin.goods.train.client.bean

data class ViolationListBean(
    val list: List<ViolationListData>,
    val total: Int
)
