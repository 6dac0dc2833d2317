/*
 * Immutable value of eight non-null fields; operationStatus and isGrey are Int, all others String.
 */
package com.syvolin.goods.train.client.bean

data class OperationVo(
    val carId: String,
    val endDate: String,
    val id: String,
    val licenseStatus: String,
    val operationStatus: Int,
    val operationName: String,
    val operationTypeId: String,
    val isGrey: Int
)
