/*
 * Holds one image record: full and thumbnail paths keyed to kolCustomerId.
 */
package com.syvolin.goods.train.client.bean

data class KolCustomerImage(
    val id: Int,
    val kolCustomerId: Int,
    val kolImagePath: String,
    val kolImageThumbnailPath: String
)
