/*
 * Holds a code, a message and a nullable position, all of which must be passed.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class CarNumBean(
    var code: Int,
    var msg: String,
    var position: Int?
)
