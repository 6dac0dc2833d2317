/*
 * Passes the id unchanged to personalResp.getOrderDetail and returns the resulting OrderDetailBean
 * to the caller's coroutine.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.ui.home.lemonCha.bean.OrderDetailBean

//订单详情
suspend fun PersonalCenterViewModel.fetchOrderDetail(id: String): OrderDetailBean {
    return personalResp.getOrderDetail(id)
}
