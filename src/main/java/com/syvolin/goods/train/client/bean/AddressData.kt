/*
 * Middle level of the address tree, holding AddressDataX children.
 */
package com.syvolin.goods.train.client.bean

data class AddressData(
    val children: List<AddressDataX>,
    val label: String,
    val value: Int
)
