/*
 * Sends a car number and order number map to mainResp.drivingRatingRisk, passing
 * drivingRatingRiskLiveData as its target.
 */
package com.syvolin.goods.train.client.ui.home

/**
 *
 *@Describe: ---->驾驶分析---风险扣分项目
 **/

internal suspend fun HomeViewModel.drivingRatingRiskRequest(
    carNumber: String,
    orderNum: String
) {
    val map = HashMap<String, Any>()
    map["carNumber"] = carNumber
    map["orderNum"] = orderNum
    mainResp.drivingRatingRisk(map, drivingRatingRiskLiveData)
}
