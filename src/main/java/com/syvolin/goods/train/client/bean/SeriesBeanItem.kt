package com.syvolin.goods.train.client.bean

/**
 * One series of a brand; id -1 stands for "any series".
 */
data class SeriesBeanItem(
    val id: Int,
    val name: String
)
