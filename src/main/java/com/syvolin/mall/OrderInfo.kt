/*
 * One order line for submission: a SKU id and its quantity.
 */
package com.syvolin.mall

class OrderInfo {
    var skuId: String=""
    var num:Int=0

    constructor(skuId: String, num: Int) {
        this.skuId = skuId
        this.num = num
    }
}
