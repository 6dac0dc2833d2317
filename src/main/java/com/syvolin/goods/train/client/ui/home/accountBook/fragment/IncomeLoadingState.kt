/*
 * Shows the loading box with an empty message when true and hides it when false.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 切换请求加载态，显示或隐藏加载框。
 */
fun IncomeFragment.onLoadingState(loading: Boolean) {
    when {
        loading -> showLoading("", false)
        loading.not() -> hideLoading()
    }
}
