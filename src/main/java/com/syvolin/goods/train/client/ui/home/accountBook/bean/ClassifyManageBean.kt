/*
 * Wraps a code, a message and a nullable read-only list of ClassifyData records.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class ClassifyManageBean(
    var code: Int,
    var data: List<ClassifyData>?,
    var msg: String
)
