/*
 * Wraps a code, a message and a nullable mutable list of CarData records.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class CarNumManageBean(
    var code: Int,
    var data: MutableList<CarData>?,
    var msg: String
)
