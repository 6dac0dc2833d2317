/*
 * Holds one classify record; every field has a default, so it can be built with no arguments.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class ClassifyData(
    var classify: String = "",
    var clientUserId: String = "",
    var createBy: String = "",
    var createTime: String = "",
    var delFlag: String = "",
    var id: String = "",
    var name: String?="",
    var updateBy: String = "",
    var updateTime: String = "",
    var typeSelected:Boolean=false
)
