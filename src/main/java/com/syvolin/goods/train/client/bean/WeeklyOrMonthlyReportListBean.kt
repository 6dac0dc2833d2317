/*
 * Pairs a total count with a list of report items.
 */
package com.syvolin.goods.train.client.bean

data class WeeklyOrMonthlyReportListBean(
    val total: Int,
    val list: List<WeeklyOrMonthlyReportListBeanItem>
)
