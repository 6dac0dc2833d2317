/*
 * Holds one order's detail record as flat, mutable properties; many are typed Any, so callers must
 * cast or convert them before use.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha.bean

data class DetailData(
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
    var isEvaluate: Int,
    var isOverdue: Any,
    var month: Any,
    var orderNumber: String,
    var payStatus: String,
    var payType: String,
    var phone: Any,
    var remark: String,
    var report: String?,
    var signaturePic: String,
    var status: Int,
    var statusName: Any,
    var userId: Int,
    var userName: Any
)
