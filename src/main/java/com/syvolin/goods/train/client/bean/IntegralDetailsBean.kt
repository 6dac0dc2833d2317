/*
 * Groups a list of IntegralDetailsList rows with integer sum and total.
 */
package com.syvolin.goods.train.client.bean

data class IntegralDetailsBean(
    val list: List<IntegralDetailsList>,
    val sum: Int,
    val total: Int
)
