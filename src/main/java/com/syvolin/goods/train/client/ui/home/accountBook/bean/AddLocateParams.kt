/*
 * Carries a trip's times, addresses, vehicles, costs and driver as mutable string fields, each
 * defaulting to an empty string.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

/**
 * Only id and the fields from tractor onward accept null; the four time and address fields do not.
 */
data class AddLocateParams(
    var id: String? = "",
    var startTime: String = "",
    var endTime: String = "",
    var startAddr: String = "",
    var endAddr: String = "",

    var tractor: String? = "",
    var tractorNum: String? = "",
    var trailer: String? = "",
    var trailerNum: String? = "",

    var shippingCost: String? = "",
    var prepay: String? = "",
    var advance: String? = "",
    var driverPhone: String? = "",

    var driverName: String? = "",
)
