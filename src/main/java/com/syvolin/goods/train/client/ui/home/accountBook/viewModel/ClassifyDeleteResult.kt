package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

//删除分类
internal suspend fun classifyDeleteResult(viewModel: AccountBookViewModel, id: String) =
    viewModel.accountResp.classifyDeleteResp(id)
