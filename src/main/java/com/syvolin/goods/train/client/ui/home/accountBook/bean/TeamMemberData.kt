/*
 * Holds one team member's profile, activity counts and login details, with each field nullable so
 * it may be absent, plus a memberSelected flag that defaults to false.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

/**
 * memberSelected is a constructor property, so the generated equals and hashCode include it;
 * toggling selection or changing any var field changes equality and hash, which matters for
 * members kept in sets or map keys.
 */
data class TeamMemberData(
    var avatar: String?,
    var birthday: String?,
    var browseNumber: Any?,
    var collectNumber: Any?,
    var createDate: String?,
    var customerId: Int?,
    var dedication: Int?,
    var driveNumber: Int?,
    var driveRiskNumber: Int?,
    var expireTime: Int?,
    var guided: Int?,
    var id: String?,
    var isMember: Int?,
    var isOperation: Int?,
    var isShield: Int?,
    var lastDedication: Int?,
    var loginDate: String?,
    var phone: String?,
    var score: Int?,
    var status: Int?,
    var teamMember: String?,
    var token: Any?,
    var truckNumber: Int?,
    var userName: String?,
    var violationNumber: Int?,
    var memberSelected: Boolean = false,
)
