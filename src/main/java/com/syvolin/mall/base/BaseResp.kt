package com.syvolin.mall.base

/**
 * The mall server's envelope {code, msg, desc, data}; code defaults to 200, and dataState stays
 * null until a repository stage sets it.
 */
class BaseResp<T> {
    var code: Int = 200
    var data: T? = null
    var msg: String = ""
    var desc: String = ""
    // Transient: never part of the JSON, and Gson cannot reflect into Throwable on newer JDKs.
    @Transient
    var error: Throwable? = null
    var dataState: DataState? = null
}
