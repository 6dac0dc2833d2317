/*
 * Holds one SKU record as plain data: identity and spu link, prices as text, grounding state,
 * channel list and audit fields.
 */
package com.syvolin.mall.bean

/**
 * Fields typed Any accept any non-null value and give it no fixed shape.
 */
data class FirstSku(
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
    val specSkuList: Any,
    val spuId: Int,
    val underlinedPrice: String,
    val updateBy: String,
    val updateTime: Any,
)
