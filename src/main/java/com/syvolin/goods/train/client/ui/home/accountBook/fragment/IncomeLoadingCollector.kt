package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 持续收集 showloadStateFlow，显示或隐藏加载框。
 */
suspend fun IncomeFragment.collectLoadingState() = accountModel.showloadStateFlow.collectLatest { loading ->
    onLoadingState(loading)
}
