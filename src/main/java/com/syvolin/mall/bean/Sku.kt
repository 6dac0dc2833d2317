/*
 * Describes one sellable variant, tied to its product by spuId, with prices, per-channel prices
 * and spec values.
 */
package com.syvolin.mall.bean

/**
 * Only select is mutable and defaults to false.
 */
data class Sku(
    var select: Boolean = false,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val groundingDate: String,
    val isGrounding: Int,
    val price: String,
    val remark: Any,
    val skuChannelList: List<SkuChannel>,
    val skuId: Int,
    val skuIds: Any,
    val skuName: String,
    val specSkuList: List<SpecSku>,
    val spuId: Int,
    val underlinedPrice: String,
    val updateBy: String,
    val updateTime: Any
)
