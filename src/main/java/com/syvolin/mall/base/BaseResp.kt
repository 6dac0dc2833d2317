package com.syvolin.mall.base

/** The mall's envelope is the client's {code, msg, desc, data}. */
typealias BaseResp<T> = com.syvolin.goods.train.client.base.BaseResp<T>
