/*
 * Packs carNum and orderNum into a map and hands it to personalResp.getBigDipper with
 * bigDipperLiveData, so observers get the result.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import java.util.HashMap

suspend fun PersonalCenterViewModel.loadBigDipper(carNum: String, orderNum: String) {

    val map = HashMap<String, Any>()
    map["carNumber"] = carNum
    map["orderNum"] = orderNum
    personalResp.getBigDipper(map,bigDipperLiveData)
}
