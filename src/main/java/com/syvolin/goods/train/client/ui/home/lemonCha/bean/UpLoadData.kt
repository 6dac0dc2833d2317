/*
 * Groups three nullable strings, vinCode, url and licensePlateNumber, used as UploadBean's
 * payload.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class UpLoadData(
    var vinCode: String?,
    var url: String?,
    var licensePlateNumber: String?,
)
