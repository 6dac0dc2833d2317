package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import java.util.HashMap

//账单详情列表
internal suspend fun accountListResult(viewModel: AccountBookViewModel, map: HashMap<String, String>) =
    viewModel.accountResp.accountListResp(map)
