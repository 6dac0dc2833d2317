/*
 * Passes each value of showloadStateFlow to a new LoadingStateHandler. collect returns only when
 * the flow completes or the calling coroutine is cancelled.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 加载状态收集任务
 * 收集 showloadStateFlow 并更新 UI
 */
internal class LoadingStateCollector(
    private val fragment: ExpenseAllFragment
) {
    
    suspend fun collect() {
        fragment.accountModel.showloadStateFlow.collectLatest { showLoading ->
            LoadingStateHandler(fragment).handle(showLoading)
        }
    }
}
