package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

//删除账单
internal suspend fun accountDeleteResult(viewModel: AccountBookViewModel, accountingId: String) =
    viewModel.accountResp.accountDeleteResp(accountingId)
