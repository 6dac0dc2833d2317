/*
 * Wraps an id and browse time in a map that mainResp.detailDetailPoint sends, passing
 * detailDetailPointLiveData as its target.
 */
package com.syvolin.goods.train.client.ui.home

/**
 *
 *@Describe: ---->打点接口
 **/
internal suspend fun HomeViewModel.detailDetailPointRequest(id: String, browseTime: String) {
    val map = HashMap<String, Any>()
    map["id"] = id
    map["browseTime"] = browseTime
    mainResp.detailDetailPoint(map, detailDetailPointLiveData)
}
