package com.syvolin.goods.train.client.network

import androidx.lifecycle.MutableLiveData
import com.syvolin.goods.train.client.base.BaseResp

/**
 * Carries each request's BaseResp, whose dataState tells the observers how the request went.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
