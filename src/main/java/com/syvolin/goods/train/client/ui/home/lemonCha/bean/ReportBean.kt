/*
 * Pairs an integer code with string data and message, both of which may be null.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class ReportBean(
    var code: Int,
    var data: String?,
    var msg: String?
)
