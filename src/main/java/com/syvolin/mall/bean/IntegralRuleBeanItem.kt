/*
 * One integral rule record: id, name, integral amount as text, plus audit fields.
 */
package com.syvolin.mall.bean

data class IntegralRuleBeanItem(
    val createDate: String,
    val createUser: Any,
    val createUserName: Any,
    val id: Int,
    val integral: String,
    val ruleName: String,
    val updateDate: Any,
    val updateUser: Any,
    val updateUserName: Any
)
