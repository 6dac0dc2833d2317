/*
 * Holds one business entry as five strings: name, icon, id, phone and sign.
 */
package com.syvolin.goods.train.client.bean

data class BusinessListBeanItem(
    val businessName: String,
    val icon: String,
    val id: String,
    val phone: String,
    val sign: String
)
