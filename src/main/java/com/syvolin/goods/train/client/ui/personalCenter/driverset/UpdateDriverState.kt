/*
 * Wraps a response code, an UpdateDriverData payload and a message, all nullable.
 */
package com.syvolin.goods.train.client.ui.personalCenter.driverset

data class UpdateDriverState(
    var code:Int?,
    var data:UpdateDriverData?,
    var msg:String?,
)
