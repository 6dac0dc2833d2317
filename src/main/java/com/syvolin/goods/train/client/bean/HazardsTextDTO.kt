/*
 * Pairs an integer hazardsId with its alarm type and text.
 */
package com.syvolin.goods.train.client.bean

data class HazardsTextDTO(
    val alarmType: String,
    val hazardsId: Int,
    val hazardsText: String
)
