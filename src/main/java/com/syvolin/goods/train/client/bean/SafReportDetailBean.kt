/*
 * Data class holding one report's id, type, time strings, fatigue and speeding counts and
 * durations, plus VehicleReportDataDTO entries.
 */
package com.syvolin.goods.train.client.bean

/**
 * Generated equals and hashCode read the MutableList contents, so they change whenever that list
 * is modified.
 */
data class SafReportDetailBean(
    val reportEndTime: String,
    val reportId: Int,
    val reportStarTime: String,
    val reportType: String,
    val totalFatigueCount: Int,//总疲劳次数
    val totalSpeedingCount: Int,//总超速次数
    val speedDuration: String,
    val fatigueDuration: String,
    val userId: Int,
    val vehicleReportDataDTOList: MutableList<VehicleReportDataDTO>
)
