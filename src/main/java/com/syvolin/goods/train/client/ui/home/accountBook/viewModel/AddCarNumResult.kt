package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import java.util.HashMap

//添加车号
internal suspend fun addCarNumResult(
    viewModel: AccountBookViewModel,
    map: HashMap<String, String>
) = viewModel.accountResp.addCarNumResp(map)
