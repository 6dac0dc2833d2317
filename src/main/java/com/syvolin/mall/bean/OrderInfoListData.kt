/*
 * Holds one order as an immutable record: consignee contact and address, the nested customer,
 * delivery and freight codes, its detail lines and payments, and the order totals.
 */
package com.syvolin.mall.bean

/**
 * The totals are strings while freight and totalValue are integers, so any arithmetic across them
 * needs a conversion first.
 */
data class OrderInfoListData(
    val addr: String,
    val channelId: Int,
    val consigneeName: String,
    val consigneePhone: String,
    val createBy: String,
    val createMethod: String,
    val createTime: String,
    val customer: Customer,
    val customerId: Int,
    val delFlag: String,
    val deliveryStatus: Int,
    val deliveryType: Int,
    val freight: Int,
    val oddNumber: String,
    val orderDetailList: List<OrderDetail>,
    val orderInfoId: Int,
    val payTime: String,
    val paymentList: List<Payment>,
    val remark: String,
    val totalFreight: String,
    val totalNetReceipts: String,
    val totalPreferential: String,
    val totalPrice: String,
    val totalValue: Int,
    val updateBy: String,
    val updateTime: Any
)
