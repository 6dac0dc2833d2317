package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams

//更新账单
internal suspend fun accountUpdateResult(
    viewModel: AccountBookViewModel,
    params: UpdateAccountParams
) = viewModel.accountResp.accountUpdateResp(params)
