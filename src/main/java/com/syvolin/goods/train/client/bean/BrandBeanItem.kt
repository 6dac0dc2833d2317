/*
 * Mutable brand entry: sign may be null, and the price range and seriesId default to empty.
 */
package com.syvolin.goods.train.client.bean

data class BrandBeanItem (
    var id: Int,
    var img: String,
    var name: String,
    var localImg: Int,
    var sign:String?,
    var carPriceStart: String = "",
    var carPriceEnd: String = "",
    var seriesId: String = ""
)
