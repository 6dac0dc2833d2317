/*
 * Holds one picture URL, which may be null.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class PicData(
    var url: String?
)
