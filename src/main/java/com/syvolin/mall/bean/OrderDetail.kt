/*
 * Holds one line of an order as an immutable data class: the SKU bought, its quantity and prices,
 * and creation and update records.
 */
package com.syvolin.mall.bean

/**
 * price, itemTotalPrice and accountsPayable are strings, while remark and updateTime accept Any
 * value.
 */
data class OrderDetail(
    val accountsPayable: String,
    val cover: String,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val itemTotalPrice: String,
    val itemTotalPreferential: Int,
    val num: Int,
    val orderDetailId: Int,
    val orderInfoId: Int,
    val preferential: Int,
    val price: String,
    val remark: Any,
    val skuId: Int,
    val skuName: String,
    val updateBy: String,
    val updateTime: Any
)
