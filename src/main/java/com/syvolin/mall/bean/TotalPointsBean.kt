/*
 * Wraps a points total held as a String rather than a number.
 */
package com.syvolin.mall.bean

data class TotalPointsBean(
        val totalPoints: String
)
