/*
 * Holds three rating and affiliation values, all stored as strings.
 */
package com.syvolin.goods.train.client.bean

data class CustomerHangingData(
    val fleetRating: String,
    val monthlyRating: String,
    val numberOfYearsOfAffiliation: String
)
