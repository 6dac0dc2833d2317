/*
 * Immutable data holder joining an AddressComponent, a Location and a formatted address string.
 */
package com.syvolin.goods.train.client.bean

data class Result(
    val addressComponent: AddressComponent,
    val formatted_address: String,
    val location: Location
)
