/*
 * Holds Record entries with a total that is stored separately from the list size.
 */
package com.syvolin.goods.train.client.bean

data class CarListBean(
    val records: List<Record>,
    val total: Int
)
