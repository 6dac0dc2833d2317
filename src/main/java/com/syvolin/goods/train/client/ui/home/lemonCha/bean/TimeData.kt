/*
 * Holds one nullable lastOrderTime string and serves as TimeCheckBean's payload.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class TimeData(
    var lastOrderTime: String?
)
