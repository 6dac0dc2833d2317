/*
 * Callback contract invoked when the user is not logged in.
 */
package com.syvolin.mall.tools

/**
 * 未登陆时回调接口
 */
interface CallBackNoLoginListener{
    fun callBack()
}
