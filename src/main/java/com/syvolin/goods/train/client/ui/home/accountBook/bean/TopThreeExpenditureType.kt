/*
 * Holds one expenditure category's name, proportion and total amount, each as a nullable string.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

/**
 * No property has a default, so every constructor call must supply all eleven values; updateTime
 * alone is typed Any?.
 */
data class TopThreeExpenditureType(
    var classify: String?,
    var clientUserId: String?,
    var createBy: String?,
    var createTime: String?,
    var delFlag: String?,
    var id: String?,
    var name: String?,
    var proportion: String?,
    var totalAmount: String?,
    var updateBy: String?,
    var updateTime: Any?
)
