/*
 * Server answer with code, data and messages; BaseRepository fills error, dataState and
 * commonType.
 */
package com.syvolin.goods.train.client.base

class BaseResp<T> {
    var code: Int = 200
    var data: T? = null
    var msg: String = ""
    var desc: String = ""
    var error: Throwable? = null
    var dataState: DataState? = null
    var commonType: String=""
}
