/*
 * Turns a boolean flag into a showLoading or hideLoading call.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

internal fun ExpenseFragment.handleLoadingState(show: Boolean) {
    when {
        show -> showLoading("", false)
        !show -> hideLoading()
    }
}
