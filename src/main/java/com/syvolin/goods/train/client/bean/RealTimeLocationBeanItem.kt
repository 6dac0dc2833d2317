/*
 * Holds one record as plain values: every field is a non-null String except todayRun, which is
 * typed Any, so any non-null value fits there.
 */
package com.syvolin.goods.train.client.bean

/**
 * Two items compare equal only when all twenty-three fields match.
 */
data class RealTimeLocationBeanItem(
    val addr: String,
    val alarmStts: String,
    val carId: String,
    val carName: String,
    val carPlate: String,
    val carStts: String,
    val drct: String,
    val drctCn: String,
    val drvName: String,
    val glat: String,
    val glng: String,
    val height: String,
    val mile: String,
    val preMile: String,
    val state: String,
    val stateCn: String,
    val runStopTime: String,
    val satl: String,
    val speed: String,
    val teamId: String,
    val teamName: String,
    val time: String,
    val todayRun: Any
)
