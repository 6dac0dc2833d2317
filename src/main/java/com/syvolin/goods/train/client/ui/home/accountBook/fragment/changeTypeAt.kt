/*
 * Passes a position straight to the fragment's changeType as a suspend call.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

suspend fun IncomeAllFragment.changeTypeAt(position: Int) {
    this.changeType(position)
}
