/*
 * Data class holding the two strings glat and glng, unparsed.
 */
package com.syvolin.goods.train.client.bean

data class StopData(
    val glat: String,
    val glng: String
)
