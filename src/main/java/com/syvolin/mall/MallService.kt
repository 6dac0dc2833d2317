/*
 * Declares the mall API endpoints as Retrofit suspend functions, each returning a BaseResp around
 * a bean type, and MallRepo supplies their channel, customer and paging arguments. The GET methods
 * put their arguments in the path or the query string. The two POST methods send a HashMap body,
 * serialized by whatever converter the Retrofit instance is built with.
 */
package com.syvolin.mall

import com.syvolin.mall.base.BaseResp
import com.syvolin.mall.bean.CategoryListBean
import com.syvolin.mall.bean.CommodityListBean
import com.syvolin.mall.bean.IntegralRuleBean
import com.syvolin.mall.bean.OrderInfoListBean
import com.syvolin.mall.bean.SpuDetailBean
import com.syvolin.mall.bean.SpuListBean
import com.syvolin.mall.bean.TotalPointsBean
import com.syvolin.mall.bean.UserValueNumBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve relative to the base URL's path, but top4Spu's leading
 * slash resolves from the host root, so the two forms reach the same place only when the base URL
 * has no path.
 */
interface MallService {

    //查询礼品列表
    @GET("/mall/foreign/top4Spu/{channelId}")
    suspend fun top4Spu(@Path("channelId") channelId: Int): BaseResp<CommodityListBean>

    //查询商品分类
    @GET("mall/foreign/categoryList")
    suspend fun categoryList(): BaseResp<CategoryListBean>

    //查询单个分类下的商品列表
    @GET("mall/foreign/spuList")
    suspend fun spuList(
        @Query("channelId") channelId: Int,
        @Query("categoryId") categoryId: String,
        @Query("spuName") spuName: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<SpuListBean>

    //单个分类下商品详情
    @GET("mall/foreign/spu/{categoryId}")
    suspend fun spuDetail(@Path("categoryId") categoryId: String): BaseResp<SpuDetailBean>

    //兑换礼品
    @POST("mall/foreign/addOrderInfo")
    suspend fun addOrderInfo(@Body map: HashMap<String, Any>): BaseResp<UserValueNumBean>

    //取消订单
    @POST("mall/foreign/addCancel")
    suspend fun addCancel(@Body map: HashMap<String, Any>): BaseResp<Any>

    //查询礼品订单记录
    @GET("mall/foreign/orderInfoList")
    suspend fun orderInfoList(
        @Query("channelId") channelId: Int,
        @Query("customerId") customerId: String,
        @Query("deliveryStatus") deliveryStatus: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<OrderInfoListBean>


    /**
     * customerId is a non-null String, so an empty value is still sent as a query parameter.
     */
    @GET("mall/foreign/getTotalPoints")
    suspend fun getTotalPoints(
        @Query("channelId") channelId: Int,
        @Query("customerId") customerId: String,
    ): BaseResp<TotalPointsBean>

    @GET("mall/foreign/getIntegralRule")
    suspend fun getIntegralRule(
        @Query("channelId") channelId: Int,
        @Query("customerId") customerId: String,
    ): BaseResp<IntegralRuleBean>
}
