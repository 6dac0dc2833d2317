/*
 * Sends type and carNumber as a map to personalResp.queryHistoryAdd; results reach observers of
 * queryHistoryAddLiveData, not the caller.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import java.util.HashMap

//添加新的历史查询
suspend fun PersonalCenterViewModel.sendQueryHistoryAdd(type: String, carNumber: String) {
    val map = HashMap<String, Any>()
    map["type"] = type
    map["carNumber"] = carNumber
    personalResp.queryHistoryAdd(map,queryHistoryAddLiveData)
}
