package com.syvolin.mall.base

/** The mall's screens are the client's BaseActivity: binding VB inflated, then initData and requestData. */
typealias BaseActivity<VB> = com.syvolin.goods.train.client.base.BaseActivity<VB>
