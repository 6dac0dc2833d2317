package com.syvolin.goods.train.client.bean

/**
 * The point a reverse-geocoding answer was made for.
 */
data class Location(
    val lon: Double,
    val lat: Double
)
