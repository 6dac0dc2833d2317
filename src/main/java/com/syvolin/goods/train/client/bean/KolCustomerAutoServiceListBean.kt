/*
 * Pairs one page of KolCustomerAutoServiceListItem entries with a total count.
 */
package com.syvolin.goods.train.client.bean

data class KolCustomerAutoServiceListBean(
    val list: List<KolCustomerAutoServiceListItem>,
    val total: Int
)
