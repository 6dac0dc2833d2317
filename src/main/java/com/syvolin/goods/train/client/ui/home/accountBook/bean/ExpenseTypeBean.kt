/*
 * Pairs an expense type's name with whether it is currently selected.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class ExpenseTypeBean(
    var name:String,
    var nameSelected:Boolean
)
