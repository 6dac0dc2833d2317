package com.syvolin.goods.train.client.bean

/**
 * Wraps a response as msg and status strings around a result.
 */
data class TianDiTuAddressBean(val msg:String,
                               val result:Result,
                               val status:String)
