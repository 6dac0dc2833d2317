/*
 * Leaf level of the address tree: a label and value only.
 */
package com.syvolin.goods.train.client.bean

data class AddressDataX(
    val label: String,
    val value: Int
)
