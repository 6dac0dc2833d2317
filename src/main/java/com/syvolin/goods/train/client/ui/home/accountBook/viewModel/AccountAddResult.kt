package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountAddParams

//新增账单
internal suspend fun accountAddResult(
    viewModel: AccountBookViewModel,
    params: AccountAddParams
) = viewModel.accountResp.AccountAddResp(params)
