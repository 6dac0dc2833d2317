/*
 * Shows the loading indicator with empty text while loading, and hides it otherwise.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

fun IncomeAllFragment.onLoadingChanged(isLoading: Boolean) {
    if (isLoading) showLoading("", false) else hideLoading()
}
