/*
 * Wraps an integer code and message with a DetailData payload that may be null.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class OrderDetailBean(
    var code: Int,
    var data: DetailData?,
    var msg: String
)
