/*
 * Collects showloadStateFlow, forwarding each value to handleLoadingState; the call suspends while
 * collecting.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import kotlinx.coroutines.flow.collectLatest

private suspend fun ExpenseFragment.observeLoadingState(){
    accountModel.showloadStateFlow.collectLatest { show ->
        handleLoadingState(show)
    }
}
