/*
 * One mall channel entry with audit fields; remark is typed Any, so callers must cast it.
 */
package com.syvolin.goods.train.client.bean

data class MallChannelListData(
    val channelExchangeUnit: String,
    val channelId: Int,
    val channelKey: String,
    val channelName: String,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val remark: Any,
    val updateBy: String,
    val updateTime: String
)
