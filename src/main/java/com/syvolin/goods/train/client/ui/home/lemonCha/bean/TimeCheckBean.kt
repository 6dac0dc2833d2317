/*
 * Wraps an integer code, a message and a TimeData payload that may be null.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class TimeCheckBean(
    var code: Int,
    var data: TimeData?,
    var msg: String
)
