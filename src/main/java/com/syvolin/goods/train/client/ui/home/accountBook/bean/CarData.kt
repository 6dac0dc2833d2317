/*
 * Holds one car record; every field has a default, so it can be built with no arguments.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class CarData(
    var carNumber: String? = "",
    var clientUserId: String = "",
    var createBy: String? = "",
    var createTime: String? = "",
    var delFlag: String? = "",
    var id: String? = "",
    var updateBy: String? = "",
    var updateTime: String? = "",
    var carSelected:Boolean=false,
    var isEdit: String? = ""
)
