/*
 * Holds one trajectory response: summary counts, location points, stop records, and a response
 * code with description.
 */
package com.syvolin.goods.train.client.bean

data class VehicleHistoricalTrajectoryBean(
    val countData: CountData,
    val list: List<LocationItem>,
    val rspCode: String,
    val rspDesc: String,
    val stopData: List<StopData>
)
