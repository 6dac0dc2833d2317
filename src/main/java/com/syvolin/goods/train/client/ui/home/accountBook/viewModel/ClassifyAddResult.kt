package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddClassifyBean

//添加账单分类
internal suspend fun classifyAddResult(viewModel: AccountBookViewModel, bean: AddClassifyBean) =
    viewModel.accountResp.classifyAddResp(bean)
