/*
 * Declares the message endpoints that MessageResp calls through executeReqWithFlow: two
 * parameterless GETs and two POSTs whose map bodies MessageResp builds, with keys id and type for
 * updateRead and phoneBrand and phoneToken for hardWare.
 */
package com.syvolin.goods.train.client.service

import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.bean.QueryInsureBean
import com.syvolin.goods.train.client.bean.SystemDataBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MessageService {

    //查询消息列表
    @GET("carinfo/msg/queryInsure")
    suspend fun queryInsure(
    ): BaseResp<QueryInsureBean>

    //修改已读消息
    @POST("carinfo/msg/updateRead")
    suspend fun updateRead(
        @Body map: HashMap<String, Any>
    ): BaseResp<Any>

    //获得消息基本
    @GET("carinfo/msg/querySystem")
    suspend fun querySystem(
    ): BaseResp<SystemDataBean>

    //获得小米push
    @POST("carinfo/user/hardware")
    suspend fun hardWare(
        @Body map: HashMap<String, Any>
    ): BaseResp<Any>
}
