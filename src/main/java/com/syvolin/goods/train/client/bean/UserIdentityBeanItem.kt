package com.syvolin.goods.train.client.bean

/**
 * Data class pairing a display string identName with an Int identType.
 */
data class UserIdentityBeanItem(
    val identName: String,
    val identType: Int
)
