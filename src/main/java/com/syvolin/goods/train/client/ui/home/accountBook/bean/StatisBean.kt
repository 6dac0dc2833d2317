/*
 * Holds a nullable code, StatisData payload and message together.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class StatisBean(
    var code: Int?,
    var `data`: StatisData?,
    var msg: String?
)
