package com.syvolin.mall.network

import androidx.lifecycle.MutableLiveData
import com.syvolin.mall.base.BaseResp

/**
 * Carries each request's BaseResp, whose dataState tells the observers how the request went.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
