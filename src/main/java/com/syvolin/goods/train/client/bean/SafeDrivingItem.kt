/*
 * Holds one safe-driving record, keeping every field, including speed and time, as a string.
 */
package com.syvolin.goods.train.client.bean

data class SafeDrivingItem(
    val address: String,
    val recordType: String,
    val alarmName: String,
    val dateTime: String,
    val explain: String,
    val speed: String,
    val vehicleNo: String,
    val recordId: String
)
