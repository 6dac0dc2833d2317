/*
 * Private suspending extension that passes an index straight to changeType.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

private suspend fun ExpenseFragment.applyChangeType(index :Int){
    changeType(index)
}
