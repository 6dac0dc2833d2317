/*
 * Holds the nullable isPosition string carried as UpdateDriverState's data.
 */
package com.syvolin.goods.train.client.ui.personalCenter.driverset

data class UpdateDriverData(
    var isPosition:String?,
)
