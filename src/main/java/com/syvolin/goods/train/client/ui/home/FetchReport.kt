package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.ui.home.lemonCha.bean.ReportBean

/**
 *
 *@Describe: ---->获取柠檬查分析报告
 **/

internal suspend fun HomeViewModel.fetchReport(orderId: String): ReportBean = mainResp.getLemonReport(orderId)
