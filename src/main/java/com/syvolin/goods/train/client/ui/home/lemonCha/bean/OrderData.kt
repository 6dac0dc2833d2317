/*
 * Holds one order record in a mutable data class, so equality, hashing and copy compare every
 * property and all must be given at construction.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class OrderData(
    var actualPayment: Any,
    var businessId: Int,
    var businessName: String,
    var carBrand: Any,
    var carId: Any,
    var carNumber: Any,
    var completeDate: Any,
    var createDate: String,
    var drivingLicensePhoto: String,
    var handleId: Any,
    var handleName: Any,
    var id: Int,
    var insureName: Any,
    var isEvaluate: Any,
    var isOverdue: Any,
    var month: Any,
    var orderNumber: String,
    var payStatus: String,
    var payType: String,
    var phone: Any,
    var remark: String,
    var signaturePic: String,
    var status: Int,
    var statusName: Any,
    var userId: Int,
    var userName: Any,
    var amount: String?
)
