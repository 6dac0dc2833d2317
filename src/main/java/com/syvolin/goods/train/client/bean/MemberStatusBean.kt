/*
 * Immutable value of twenty non-null fields; browseNumber and collectNumber are typed Any, so
 * callers must check their runtime type before using them.
 */
package com.syvolin.goods.train.client.bean

/**
 * Generated equals, hashCode and copy cover all twenty fields.
 */
data class MemberStatusBean(
    val avatar: String,
    val birthday: String,
    val browseNumber: Any,
    val collectNumber: Any,
    val createDate: String,
    val customerId: Int,
    val dedication: Int,
    val driveNumber: Int,
    val driveRiskNumber: Int,
    val id: Int,
    val isMember: Int,
    val lastDedication: Int,
    val loginDate: String,
    val phone: String,
    val score: Int,
    val status: Int,
    val guided: Int,
    val truckNumber: Int,
    val userName: String,
    val violationNumber: Int
)
