package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddLocateParams

//新增地点
internal suspend fun addLocateResult(
    viewModel: AccountBookViewModel,
    params: AddLocateParams
) = viewModel.accountResp.locateAddResp(params)
