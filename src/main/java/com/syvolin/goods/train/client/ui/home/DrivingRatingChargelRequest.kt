/*
 * Builds a car number and order number map for mainResp.drivingRatingChargel, passing
 * ratingListBeanItemLiveData as its target.
 */
package com.syvolin.goods.train.client.ui.home

/**
 *
 *@Describe: ---->收费接口
 **/
internal suspend fun HomeViewModel.drivingRatingChargelRequest(
    carNumber: String,
    orderNum: String
) {
    val map = HashMap<String, Any>()
    map["carNumber"] = carNumber
    map["orderNum"] = orderNum
    mainResp.drivingRatingChargel(map, ratingListBeanItemLiveData)
}
