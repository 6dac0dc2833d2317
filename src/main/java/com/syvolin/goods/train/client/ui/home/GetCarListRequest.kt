/*
 * Sets a page size of 10 on the caller's own map, logs the map, then requests the car list through
 * mainResp.
 */
package com.syvolin.goods.train.client.ui.home

import android.util.Log

/**
 *
 *@Describe: ---->获取车辆数据
 **/

internal suspend fun HomeViewModel.getCarListRequest(map: HashMap<String, Any>) {
    map["pageSize"] = "10"
    Log.e("车辆请求", "--->${map}")
    mainResp.getCarList(map, carListLiveData)
}
