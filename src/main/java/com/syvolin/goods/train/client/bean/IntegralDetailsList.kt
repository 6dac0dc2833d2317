/*
 * Holds one integral record, with an integer score and its operator date as a string.
 */
package com.syvolin.goods.train.client.bean

data class IntegralDetailsList(
    val delFlag: Any,
    val id: Any,
    val name: String,
    val operatorDate: String,
    val operatorName: Any,
    val score: Int,
    val sign: Any,
    val userId: Any
)
