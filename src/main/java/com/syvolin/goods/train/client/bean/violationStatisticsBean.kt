/*
 * Holds violation totals (fine, count, points) as strings, not numbers.
 */
package com.syvolin.goods.train.client.bean

data class violationStatisticsBean(
    val totalFine: String,
    val totalViolation: String,
    val totalMinusPoint: String
)
