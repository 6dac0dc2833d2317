package com.syvolin.mall.network

/** The client's StateLiveData: each request's BaseResp, whose dataState tells how it went. */
typealias StateLiveData<T> = com.syvolin.goods.train.client.network.StateLiveData<T>
