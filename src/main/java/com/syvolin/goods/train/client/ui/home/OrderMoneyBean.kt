/*
 * Immutable holder for an order's amount, number and id, kept as strings.
 */
package com.syvolin.goods.train.client.ui.home

data class OrderMoneyBean(
    val amount: String,
    val orderNumber: String,
    val orderId: String
)
