/*
 * One location point; every value, even coordinates and speed, is a string.
 */
package com.syvolin.goods.train.client.bean

data class LocationItem(
    val addr: String,
    val glat: String,
    val glng: String,
    val mile: String,
    val speed: String,
    val time: String
)
