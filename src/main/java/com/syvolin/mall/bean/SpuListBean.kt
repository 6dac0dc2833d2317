/*
 * Pairs commodity items with a total that is kept separate from list size.
 */
package com.syvolin.mall.bean

data class SpuListBean(
    val list: List<CommodityListBeanItem>,
    val total: Int
)
