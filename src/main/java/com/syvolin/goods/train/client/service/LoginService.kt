/*
 * Retrofit endpoints for the login lifecycle: requesting an SMS code, logging in with a string
 * map, logging out and destroying the account.
 */
package com.syvolin.goods.train.client.service

import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.bean.LogInBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginService {
    @POST("carinfo/user/logout")
    suspend fun loginOut(
    ): BaseResp<String>

    @POST("carinfo/user/destroy")
    suspend fun userDestroy(
    ): BaseResp<String>

    /**
     * The phone number goes into the URL path, not the body.
     */
    @POST("carinfo/user/sendSms/{phone}")
    suspend fun getCode(@Path("phone") phone: String): BaseResp<String>

    @POST("carinfo/user/login")
    suspend fun logIn(@Body map: HashMap<String, String>): BaseResp<LogInBean>

}
