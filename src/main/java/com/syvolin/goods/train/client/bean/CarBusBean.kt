/*
 * Wraps a CarBusBeanItem list with flag and identity fields; either id may be null.
 */
package com.syvolin.goods.train.client.bean

class CarBusBean(
    val list: List<CarBusBeanItem>,
    val isMember: Int,
    val guided: Int,
    val identType: String,
    val customerId: String?,
    val clientUserId: String?
)
