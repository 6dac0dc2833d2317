/*
 * Wraps a single integer value in an immutable data class.
 */
package com.syvolin.mall.bean

data class UserValueNumBean(
    val value: Int
)
