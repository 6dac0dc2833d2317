/*
 * Wraps an order-creation response: a status code, a message text and its OrderData payload.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class CreateOrderBean(
    var code: Int,
    var data: OrderData,
    var msg: String
)
