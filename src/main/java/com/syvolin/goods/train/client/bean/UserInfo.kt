/*
 * Immutable data class carrying one user's account fields, counters and token; equals, hashCode,
 * copy and toString come from all twenty-one constructor properties.
 */
package com.syvolin.goods.train.client.bean

/**
 * browseNumber and collectNumber are typed Any, so callers must check or cast their runtime type.
 */
data class UserInfo(
    val avatar: String,
    val birthday: String,
    val browseNumber: Any,
    val collectNumber: Any,
    val createDate: String,
    val customerId: Int,
    val dedication: Int,
    val driveNumber: Int,
    val driveRiskNumber: Int,
    val expireTime: Long,
    val id: Int,
    val isMember: Int,
    val lastDedication: Int,
    val loginDate: String,
    val phone: String,
    val score: Int,
    val status: Int,
    val token: String,
    val truckNumber: Int,
    val userName: String,
    val violationNumber: Int
)
