/*
 * Holds the price of one sku, linked by skuId, for one channel given by channelId.
 */
package com.syvolin.mall.bean

data class SkuChannel(
    val channelId: Int,
    val createBy: Any,
    val createTime: Any,
    val price: String,
    val remark: Any,
    val skuId: Int,
    val updateBy: Any,
    val updateTime: Any,
    val value: Int
)
