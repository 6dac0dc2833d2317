package com.syvolin.mall.bean

/**
 * One selectable value of a Spec.
 */
data class ValueItem(
    val specId: Int,
    val value: String,
    val valueId: Int
)
