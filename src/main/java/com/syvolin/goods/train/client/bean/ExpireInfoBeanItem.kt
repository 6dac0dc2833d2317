/*
 * Per-car record pairing string identifiers with integer dataType and status codes.
 */
package com.syvolin.goods.train.client.bean

data class ExpireInfoBeanItem(
    val carId: String,
    val carNumber: String,
    val type: String,
    val dataType: Int,
    val status: Int,
    val typeName: String,
)
