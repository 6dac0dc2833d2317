/*
 * Declares two Retrofit GET endpoints for car service data; both wrap a nullable bean in BaseResp,
 * so callers must handle a null payload.
 */
package com.syvolin.goods.train.client.service

import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListBean
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * QueryMap turns each map entry into a query parameter, so the caller chooses the paging and
 * filter keys.
 */
interface CarService {

    //查询房车分类及客户标签列表
    @GET("carinfo/kolCustomerAutoService/getCustomerTypeAndLabel")
    suspend fun getCustomerTypeAndLabel(): BaseResp<getCustomerTypeAndLabelBean?>

    //房车顾问分页列表查询
    @GET("carinfo/kolCustomerAutoService/list")
    suspend fun kolCustomerAutoServiceList(
        @QueryMap map: HashMap<String, Any>,
    ): BaseResp<KolCustomerAutoServiceListBean?>


}
