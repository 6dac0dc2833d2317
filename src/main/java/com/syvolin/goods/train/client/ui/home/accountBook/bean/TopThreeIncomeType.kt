/*
 * Holds one income category's name, proportion and total amount, each as a nullable string.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

/**
 * Its fields match TopThreeExpenditureType's, but the generated equals never treats the two
 * distinct classes as equal.
 */
data class TopThreeIncomeType(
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
