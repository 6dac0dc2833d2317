/*
 * Stores one insurance entry. type is numeric, while id, isRead and status are held as strings.
 */
package com.syvolin.goods.train.client.bean

data class QueryInsureBeanItem(
    val carId: String,
    val expireDate: String,
    val type: Int,
    val isRead: String,
    val id: String,
    val status: String,
    val businessName: String,
    val typeName: String,
    val carNumber: String
)
