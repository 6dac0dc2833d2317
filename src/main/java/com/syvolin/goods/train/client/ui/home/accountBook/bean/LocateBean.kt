/*
 * Wraps a response code and message around an optional list of LocateBeanData trip records.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class LocateBean(
    var code:Int,
    var data:List<LocateBeanData>?,
    var msg:String
)
