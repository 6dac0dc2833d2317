/*
 * Insurance record per car; name, renewal and date fields may be null, while status and isGrey are
 * integers.
 */
package com.syvolin.goods.train.client.bean

data class InsureVo(
    val carId: String,
    val id: String,
    val insuranceType: String,
    val insuranceTypeName: String?,
    val isRenewal: String?,
    val insuranceStatus: Int,
    val insuranceStatusName: String?,
    val insuranceInvalidDate: String?,
    val isGrey:Int
)
