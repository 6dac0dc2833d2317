/*
 * Holds one payment on an order, with its received amount and payment type name.
 */
package com.syvolin.mall.bean

/**
 * Most fields are typed Any, so callers must cast them before use.
 */
data class Payment(
    val createBy: Any,
    val createTime: Any,
    val delFlag: Any,
    val netReceipts: Int,
    val orderInfoId: Any,
    val paymentId: Int,
    val paymentTypeId: Any,
    val paymentTypeName: String,
    val remark: Any,
    val updateBy: Any,
    val updateTime: Any
)
