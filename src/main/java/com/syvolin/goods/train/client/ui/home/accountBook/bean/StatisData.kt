/*
 * Groups accounting entries, balance, expenditure, income and top-three type lists, and any of
 * these fields may be null.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class StatisData(
    var accountingList: List<Accounting>?,
    var balance: String?,
    var date: Any?,
    var expenditure: String?,
    var income: String?,
    var topThreeExpenditureTypes: List<TopThreeExpenditureType>?,
    var topThreeIncomeTypes: List<TopThreeIncomeType>?
)
