/*
 * Private suspending extension that passes an index straight to calcCarNumChange.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

private suspend fun ExpenseFragment.applyCalcCarNumChange(index :Int){
    calcCarNumChange(index)
}
