/*
 * Holds a response's code, msg, total and BeanData payload.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class AccountListBean(
    var code: Int?,
    var `data`: BeanData,
    var msg: String?,
    var total: Int?
)
