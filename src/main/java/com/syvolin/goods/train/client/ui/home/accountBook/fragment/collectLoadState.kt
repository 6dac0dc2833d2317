/*
 * Suspends while collecting the model's loading flag and hands each latest value to
 * onLoadingChanged.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import kotlinx.coroutines.flow.collectLatest

suspend fun IncomeAllFragment.collectLoadState() {
    accountModel.showloadStateFlow.collectLatest { onLoadingChanged(it) }
}
