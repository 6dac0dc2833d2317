/*
 * Groups score-raising strategies under one type label. The mutable isSelect flag is part of the
 * constructor, so it also takes part in equality and hashing.
 */
package com.syvolin.goods.train.client.bean

data class ScoreStrategyBeanItem(
    var isSelect:Boolean = false,
    val operateText: String,
    val scoreIncreaseStrategyList: List<ScoreIncreaseStrategy>,
    val typeId: String,
    val typeLabel: String
)
