package com.syvolin.goods.train.client.bean

/**
 * Numeric readings such as speed, altitude and mileage are kept as strings, and each code field is
 * paired with a display name.
 */
data class SafDrivingDetailBean(
    val address: String,
    val alarm: String,//报警类型
    val alarmName: String,//报警类型字符串
    val altitude: String,//海拔
    val dateTime: String,//数据上报时间
    val direction: String,//方向
    val directionName: String,//方向字符串
    val hazardsTextDTOList: MutableList<HazardsTextDTO>,
    val num: String,//数量
    val speed: String,//速度
    val status: String,
    val statusName: String,
    val totalDuration: String,//时间
    val totalMileage: String,//里程
    val vehicleNo: String,// 车牌号
    val vehicleWarningId: Int// 报警id
)
