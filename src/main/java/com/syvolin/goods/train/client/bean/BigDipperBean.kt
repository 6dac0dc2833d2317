/*
 * Holds one record of location, distance and status values; most of them, even lat and lon, are
 * kept as strings.
 */
package com.syvolin.goods.train.client.bean

import java.io.Serializable

/**
 * Serializable only works if every stored value is serializable, and estimateArriveTime is typed
 * Any, so this is not checked at compile time.
 */
data class BigDipperBean(
    val adr: String,
    val city: String,
    val country: String,
    val drc: String,
    val estimateArriveTime: Any,
    val id: String,
    val lat: String,
    val lon: String,
    val mil: String,
    val offlineState: Boolean,
    val offlineTime: String,
    val province: String,
    val remainDistance: String,
    val runDistance: String,
    val spd: String,
    val userId: Int,
    val utc: String,
    val vno: String
) : Serializable
