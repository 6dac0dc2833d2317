package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams

//更改账单
internal suspend fun accountUpdataResult(
    viewModel: AccountBookViewModel,
    params: UpdateAccountParams
) = viewModel.accountResp.accountUpdateResp(params)
