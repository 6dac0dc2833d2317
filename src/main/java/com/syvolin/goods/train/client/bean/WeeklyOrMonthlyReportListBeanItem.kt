package com.syvolin.goods.train.client.bean

/**
 * The count and list fields are typed Any, so callers must check the actual type before using them
 * as numbers or lists.
 */
data class WeeklyOrMonthlyReportListBeanItem(/* 结束时间 */
val reportEndTime: String,/* 报告编号 */
val reportId: String,/* 开始时间 */
val reportStarTime: String,/* 周报或月报类型 */
val reportType: String,/* 累计疲劳次数 */
val totalFatigueCount: Any,/* 累计超速次数 */
val totalSpeedingCount: Any,/* 用户ID */
val userId: Int,
val vehicleReportDataDTOList: Any)
