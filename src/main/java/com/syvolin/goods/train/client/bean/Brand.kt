/*
 * Immutable record of a brand's id, image and name, compared by value.
 */
package com.syvolin.goods.train.client.bean

data class Brand(
    val id: Int,
    val img: String,
    val name: String
)
