package com.syvolin.goods.train.client.bean

import java.io.Serializable

/**
 * One order row. Serializable, because the whole row travels to OrderDetailActivity as the
 * "orderBean" extra.
 */
data class OrderList(
    val id: Int,
    val businessId: Int,
    val businessName: String,
    val status: Int,
    val statusName: String,
    val orderNumber: String,
    val createDate: String,
    val completeDate: String?,
    val carNumber: String?,
    val actualPayment: String?
) : Serializable
