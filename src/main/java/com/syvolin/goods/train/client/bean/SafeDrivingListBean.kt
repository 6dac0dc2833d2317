/*
 * Pairs a list of safe-driving records with a total that is stored separately rather than computed
 * from the list.
 */
package com.syvolin.goods.train.client.bean

data class SafeDrivingListBean(
    val list: List<SafeDrivingItem>,
    val total: Int
)
