/*
 * Carries two diesel price fields as raw strings; nothing here parses them.
 */
package com.syvolin.goods.train.client.bean

data class oilPriceRecordListBean(
    val zeroDieselToday: String,
    val zeroDieselSyvolin: String
)
