/*
 * Top level of a label/value address tree with AddressData children.
 */
package com.syvolin.goods.train.client.bean

data class AddressBeanItem(
    val children: List<AddressData>,
    val label: String,
    val value: Int
)
