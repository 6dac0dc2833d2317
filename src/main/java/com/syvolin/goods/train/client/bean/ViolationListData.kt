/*
 * Holds one violation record: car, customer, fine, points, place, picture, status and audit
 * fields.
 */
package com.syvolin.goods.train.client.bean

import java.io.Serializable

/**
 * Only isRead is var, so read state can change in place; fleet and updateDate are typed Any.
 */
data class ViolationListData(
    val carNumber: String,
    val createDate: String,
    val createUser: String,
    val customerName: String,
    val customerPhone: String,
    val delFlag: Int,
    val fine: Int,
    val fleet: Any,
    val minusPoint: Int,
    val status: String,
    val updateDate: Any,
    val updateUser: String,
    val violationDate: String,
    val violationId: Int,
    val violationLocation: String,
    val violationPic: String,
    var isRead: String,
    val violationReason: String
) :Serializable
