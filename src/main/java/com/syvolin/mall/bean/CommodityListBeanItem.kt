/*
 * One commodity entry; all properties are read-only and required, including a nested FirstSku.
 */
package com.syvolin.mall.bean

data class CommodityListBeanItem(
    val cover: String,
    val firstSku: FirstSku,
    val groundingDate: String,
    val isGrounding: Int,
    val orderNum: Int,
    val redemptionsValue: Int,
    val salesVolume: Int,
    val spuId: String,
    val spuName: String
)
