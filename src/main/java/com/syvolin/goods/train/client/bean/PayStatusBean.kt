package com.syvolin.goods.train.client.bean

/**
 * payStatus is "0" created, "1" paying, "2" paid, "3" failed, "4" revoked, "5" refunded.
 */
data class PayStatusBean(
    val payStatus: String?
)
