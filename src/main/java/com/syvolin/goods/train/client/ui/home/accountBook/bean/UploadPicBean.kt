/*
 * Holds an upload response: a status code, an optional PicData payload and a message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class UploadPicBean (
    var code: Int,
    var data: PicData?,
    var msg: String
)
