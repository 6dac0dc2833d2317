/*
 * Holds one driver's record, with every server field kept as a nullable string, plus a local
 * driverSelected flag that defaults to false.
 */
package com.syvolin.goods.train.client.ui.personalCenter.driverset

/**
 * Every property is in the primary constructor, so equals, hashCode and copy all cover
 * driverSelected as well as id. DriverSetAdapter shows userName, or an empty string when it is
 * null, and selects the toggle from isPosition.
 */
data class DriverSetData(var avatar: String?,
                         var birthday: String?,
                         var browseNumber: String?,
                         var collectNumber: String?,
                         var createDate: String?,
                         var customerId: String?,
                         var dedication: String?,
                         var driveNumber: String?,
                         var driveRiskNumber: String?,
                         var expireTime: String?,
                         var guided: String?,
                         var id: String?,
                         var isMember: String?,
                         var isOperation: String?,
                         var isPosition: String?,
                         var isShield: String?,
                         var lastDedication: String?,
                         var loginDate: String?,
                         var phone: String?,
                         var score: String?,
                         var status: String?,
                         var teamMember: String?,
                         var token: String?,
                         var truckNumber: String?,
                         var userName: String?,
                         var violationNumber: String?,
                         var driverSelected: Boolean = false
)
