/*
 * Holds one banner entry; every field has a default, so it can be built with no arguments, and
 * only contentName is non-null.
 */
package com.syvolin.goods.train.client.bean

data class BannerBeanItem(
    val contentName: String = "",
    val id: Int? = null,
    val imgUrl: String? = "",
    val isSkip: Int? = null,
    val operatorDate: String? = "",
    val operatorId: Int? = null,
    val operatorName: String? = "",
    val remark: String? = "",
    val skipUrl: String? = "",
    val sort: Int? = null,
    val status: Int? = null,
    val picResource: Int? = null
)
