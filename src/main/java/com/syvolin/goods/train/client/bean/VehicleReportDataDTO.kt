/*
 * Carries one vehicle's figures within a report.
 */
package com.syvolin.goods.train.client.bean

/**
 * The counts and speedDuration are kept as strings, not numbers.
 */
data class VehicleReportDataDTO(
    val fatigueReminderCount: String,//疲劳提醒次数
    val id: Int,
    val reminderTotal: String,
    val reportId: Int,//车辆报告ID
    val speedWarningCount: String,//超速预警次数
    val speedDuration: String,
    val isClick: String,//是否为点击过的状态
    val vehicleNo: String//车牌号
)
