/*
 * Holds the form fields for adding a bill entry as strings that default to empty; id,
 * reasonRejection and isTrip may also be null.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class AccountAddParams(
    /**
     * 金额
     */
    var amount:String = "",
    /**
     * 账单类型id
     */
    var billTypeId:String = "",
    /**
     * 交易时间
     */
    var handleTime:String = "",
    /**
     * 图片
     */
    var pics:String = "",
    /**
     * 备注
     */
    var remark:String = "",
    /**
     * 用户车牌号id
     */
    var userCarNumberId:String = "",

    var id: String? = "",
    var reasonRejection:String? = "",
    var isTrip:String? = ""

)
