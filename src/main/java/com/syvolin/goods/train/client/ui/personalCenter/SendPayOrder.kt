/*
 * Sends payType and carNumber as a map to personalResp.payOrder; the outcome arrives through
 * payOrderLiveData, not as a return value.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import java.util.HashMap

//提交支付订单
suspend fun PersonalCenterViewModel.sendPayOrder(payType: String, carNumber: String) {
    val map = HashMap<String, Any>()
    map["payType"] = payType
    map["carNumber"] = carNumber
    personalResp.payOrder(map,payOrderLiveData)
}
