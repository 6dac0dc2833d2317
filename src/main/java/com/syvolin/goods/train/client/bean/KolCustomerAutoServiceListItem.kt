/*
 * Describes one customer entry with its address, phone, two latitude/longitude pairs and a
 * distance, plus lists of images, type labels and oil price records.
 */
package com.syvolin.goods.train.client.bean

/**
 * The coordinates and distance are strings, so callers must parse them before doing any
 * arithmetic.
 */
data class KolCustomerAutoServiceListItem(
    val baiduLatitude: String,
    val baiduLongitude: String,
    val customerAddress: String,
    val customerCityName: String,
    val customerCountyName: String,
    val customerPhone: String,

    val customerProvinceName: String,
    val distance: String,
    val id: String,
    val kolCustomerType: String,
    val kolCompanyName: String,
    val kolCustomerImageList: List<KolCustomerImage>,
    val kolCustomerTypeLabels: List<KolCustomerTypeLabel>,
    val oilPriceRecordList: List<oilPriceRecordListBean>,
    val kolLatitude: String,
    val kolLongitude: String,
    val mainBusiness: String
)
