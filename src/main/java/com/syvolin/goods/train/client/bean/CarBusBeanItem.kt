/*
 * Has the same five strings as BusinessListBeanItem, plus contentName.
 */
package com.syvolin.goods.train.client.bean

data class CarBusBeanItem(
    val businessName: String,
    val icon: String,
    val id: String,
    val phone: String,
    val sign: String,
    val contentName: String
)
