/*
 * Stores one phone entry. equals and hashCode compare all eleven properties, including the
 * Any-typed ones.
 */
package com.syvolin.goods.train.client.bean

data class PhoneBeanItem(
    val businessName: String,
    val carTeamId: Any,
    val delFlag: Any,
    val handleId: String,
    val handleName: String,
    val icon: String,
    val id: Int,
    val operatorDate: Any,
    val operatorName: Any,
    val overdueDate: Any,
    val phone: String
)
