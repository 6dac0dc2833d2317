package com.syvolin.goods.train.client.bean

/**
 * The payment order the server opened: its number and the amount to pay.
 */
data class PayOrderBean(
    val orderNum: String,
    val payTotal: String
)
