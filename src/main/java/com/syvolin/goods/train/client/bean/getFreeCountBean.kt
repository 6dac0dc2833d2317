package com.syvolin.goods.train.client.bean

/**
 * Each report kind has a count, price and pay status as Ints; truck has no history flag or rating
 * field here.
 */
data class getFreeCountBean(
    val driveNumber: Int,/* 驾驶行为驾驶报告次数*/
    val drivePrice: Int,/* 驾驶报告价格*/
    val drivePayStatus: Int,/* 驾驶行为驾驶报告支付状态*/
    val driveIsHistory: Int,
    val drivingRating: RatingListBeanItem,/* 驾驶行为驾驶报告评分*/
    val driveRiskNumber: Int,/* 驾驶行为风险点次数*/
    val driveRiskPrice: Int,/* 驾驶风险点价格*/
    val driveRiskPayStatus: Int,/* 驾驶行为风险点支付状态*/
    val driveRiskIsHistory: Int,
    val drivingRatingRisk: DrivingRatingRiskBean,/* 驾驶报告风险点评分*/
    val truckNumber: Int,/* 货运行为车况检查报告 次数 */
    val truckPrice: Int,/* 货运行为车况检查报告 价格*/
    val truckPayStatus: Int,/* 货运行为车况检查报告 支付状态*/)
