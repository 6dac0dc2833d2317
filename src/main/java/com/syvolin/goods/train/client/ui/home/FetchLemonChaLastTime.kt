package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.ui.home.lemonCha.bean.TimeCheckBean

/**
 *
 *@Describe: ---->获取上次点检时间
 **/

internal suspend fun HomeViewModel.fetchLemonChaLastTime(vin:String): TimeCheckBean = mainResp.getLemonChaLastTime(vin)
