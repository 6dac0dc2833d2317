package com.syvolin.mall.base

/** The mall's repositories run their requests through the client's executeReqWithFlow. */
typealias BaseRepository = com.syvolin.goods.train.client.base.BaseRepository
