/*
 * Holds three statistics, all kept as strings: avgMove, mile and moveLong.
 */
package com.syvolin.goods.train.client.bean

data class CountData(
    val avgMove: String,
    val mile: String,
    val moveLong: String
)
