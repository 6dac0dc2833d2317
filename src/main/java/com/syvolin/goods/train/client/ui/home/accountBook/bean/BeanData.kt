/*
 * Pairs a nullable list of AccountData entries with a nullable Int total.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class BeanData(
    var list: List<AccountData>?,
    var total: Int?
)
