/*
 * Holds a title, grade and risk as three mutable strings.
 */
package com.syvolin.goods.train.client.bean

data class ReportDetail(
    var title:String,
    var grade:String,
    var risk:String
)
