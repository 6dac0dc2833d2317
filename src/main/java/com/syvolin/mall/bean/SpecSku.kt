/*
 * Holds one spec value linked to a SKU by skuId and specId.
 */
package com.syvolin.mall.bean

data class SpecSku(
    val createBy: Any,
    val createTime: Any,
    val remark: Any,
    val skuId: Int,
    val specId: Int,
    val updateBy: Any,
    val updateTime: Any,
    val value: String
)
