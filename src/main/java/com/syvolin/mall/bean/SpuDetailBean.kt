/*
 * Immutable record of one SPU carrying its sku and spec lists; as a data class, equality and copy
 * cover every field, both lists included.
 */
package com.syvolin.mall.bean

data class SpuDetailBean(
    val carousel: String,
    val categoryId: Int,
    val cover: String,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val desc: String,
    val detail: String,
    val isGrounding: Int,
    val lowerLimit: Int,
    val orderNum: Int,
    val pricingType: Int,
    val remark: Any,
    val skuList: List<Sku>,
    val specList: List<Spec>,
    val spuId: Int,
    val spuName: String,
    val updateBy: String,
    val updateTime: String,
    val upperLimit: Int
)
