package com.syvolin.goods.train.client.bean

/**
 * One driving-risk report: the car and its ranks, then a grade and a risk text for each scored
 * item, and the disclaimer texts shown under every tab.
 */
data class DrivingRatingRiskBean(
    val id: String,
    val carNumber: String,
    val queryDate: String,
    val createDate: String,
    val level: String,
    val natrnk: String,
    val prornk: String,
    val ftdrivrtoGrade: String,/* 疲劳驾驶 */
    val ftdrivrtoRisk: String,
    val ovsprtoGrade: String,/* 超速行驶 */
    val ovsprtoRisk: String,
    val lowsprtoGrade: String,/* 低速行驶 */
    val lowsprtoRisk: String,
    val crossovsprtoGrade: String,/* 路口超速 */
    val crossovsprtoRisk: String,
    val rapdspuprtoGrade: String,/* 急加速 */
    val rapdspuprtoRisk: String,
    val rapdspdownrtoGrade: String,/* 急减速 */
    val rapdspdownrtoRisk: String,
    val sharpturnGrade: String,/* 急转弯 */
    val sharpturnRisk: String,
    val drivsteadyrtoGrade: String,/* 驾驶平稳度 */
    val drivsteadyrtoRisk: String,
    val brakesensrtoGrade: String,/* 刹车灵敏度 */
    val brakesensrtoRisk: String,
    val rundurrtoGrade: String,/* 运营时长 */
    val rundurrtoRisk: String,
    val runmilertoGrade: String,/* 行驶里程 */
    val runmilertoRisk: String,
    val runcountrtoGrade: String,/* 运营频次 */
    val runcountrtoRisk: String,
    val nightdrivrtoGrade: String,/* 夜间行驶 */
    val nightdrivrtoRisk: String,
    val regularlinertoGrade: String,/* 常跑路线 */
    val regularlinertoRisk: String,
    val trateintgrtoGrade: String,/* 轨迹完整率 */
    val trateintgrtoRisk: String,
    val hwayrtoGrade: String,/* 高速公路占比 */
    val hwayrtoRisk: String,
    val dngroadrtoGrade: String,/* 危险路段 */
    val dngroadrtoRisk: String,
    val dngcrossrtoGrade: String,/* 危险路口 */
    val dngcrossrtoRisk: String,
    val roadfreertoGrade: String,/* 道路畅通度 */
    val roadfreertoRisk: String,
    val crossfreertoGrade: String,/* 路口畅通度 */
    val crossfreertoRisk: String,
    val disclaimer: String,
    val disclaimerClause: String
)
