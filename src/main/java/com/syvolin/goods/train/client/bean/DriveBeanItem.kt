/*
 * A label, value and remark; only isSelect is mutable, starting false.
 */
package com.syvolin.goods.train.client.bean

data class DriveBeanItem(
    val dictLabel: String,
    val dictValue: String,
    val remark: String,
    var isSelect:Boolean = false
)
