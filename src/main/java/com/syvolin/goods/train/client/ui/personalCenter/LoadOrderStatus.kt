/*
 * Wraps the order number in a one-key map; personalResp.orderStatus receives orderStatusLiveData,
 * and nothing is returned here.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import java.util.HashMap

//查询订单是否支付成功
suspend fun PersonalCenterViewModel.loadOrderStatus(orderNum: String) {
    val map = HashMap<String, Any>()
    map["orderNum"] = orderNum
    personalResp.orderStatus(map,orderStatusLiveData)
}
