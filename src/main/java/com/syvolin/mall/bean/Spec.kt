/*
 * Describes one spec belonging to a category by categoryId, with the list of values it can take.
 */
package com.syvolin.mall.bean

data class Spec(
    val categoryId: Int,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val remark: Any,
    val specId: Int,
    val specName: String,
    val updateBy: String,
    val updateTime: String,
    val valueList: List<ValueItem>
)
