/*
 * Pairs a firstLetter string with a read-only list of Brand entries.
 */
package com.syvolin.goods.train.client.bean

data class SelectBrandBeanItem(
    val brandList: List<Brand>,
    val firstLetter: String
)
