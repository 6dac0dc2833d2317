package com.syvolin.goods.train.client.ui.home.accountBook.bean

/**
 *  更新账单参数
 * */

data class UpdateAccountParams(
    var amount: String? = "",
    var billTypeId: String? = "",
    var handleTime: String? = "",
    var id: String? = "",
    var pics: String? = "", //放图片的路径
    var reasonRejection: String? = "", //拒绝原因
    var remark: String? = "", //备注
    var status: String? = "",
    var userCarNumberId: String? = "", //车辆ID
    var isTrip: String? = ""
)
