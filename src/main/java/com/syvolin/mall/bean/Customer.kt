/*
 * One customer record; all seven properties are read-only and required at construction.
 */
package com.syvolin.mall.bean

data class Customer(
    val avatar: String,
    val channelId: Int,
    val customerAddress: String,
    val customerId: Int,
    val customerName: String,
    val customerPhone: String,
    val value: Int
)
