/*
 * Pairs an integer code and a message with an UpLoadData payload that may be null.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class UploadBean(
    var code: Int,
    var data: UpLoadData?,
    var msg: String
)
