/*
 * Mirrors the view model's loading flag onto the fragment's loading indicator.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import kotlinx.coroutines.flow.collectLatest

private suspend fun AccountBookFragment.collectLoadState() {
    // Suspends for as long as the flow keeps emitting.
    accountBookViewModel.showloadStateFlow.collectLatest { it ->
        if (it) {
            showLoading()
        } else if (!it) {
            hideLoading()
        }
    }
}
