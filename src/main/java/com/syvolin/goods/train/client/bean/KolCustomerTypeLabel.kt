/*
 * Holds a label's id, its name and its owning type, all as strings.
 */
package com.syvolin.goods.train.client.bean

data class KolCustomerTypeLabel(
    val id: String, //		 标签id
    val labelName: String, //	标签名称
    val labelType: String //  所属类型
)
