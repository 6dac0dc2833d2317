/*
 * Holds one response: a numeric code, a message and a DriverSetData list.
 */
package com.syvolin.goods.train.client.ui.personalCenter.driverset

data class DriverSetBean(var code: Int?,
                         var data: List<DriverSetData>?,
                         var msg: String?)
