/*
 * Holds one ledger detail record with its entries, balance, date, expenditure, income and
 * top-three categories; every field is mutable and nullable.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class Accounting(
    // 流水详情-账目数据
    var accountingList: List<Any>?,
    // 流水详情-结余
    var balance: Double?,
    // 流水详情-日期
    var date: String?,
    // 流水详情-支出金额
    var expenditure: Double?,
    // 流水详情-收入金额
    var income: String?,
    // 流水详情-top3支出分类
    var topThreeExpenditureTypes: List<Any>?,
    // 流水详情-top3收入分类
    var topThreeIncomeTypes: List<Any>?
)
