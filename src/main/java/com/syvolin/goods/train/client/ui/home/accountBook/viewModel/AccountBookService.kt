/*
 * Declares suspend Retrofit calls for the tripTimes, userCarNumber, accounting and billType
 * resources, plus statistics, team members, lemon-tea last order time and image upload. Callers
 * must run them in a coroutine, and each returns the decoded body. With Retrofit, a non-2xx reply
 * makes the call throw instead of returning. Every add, update and delete call shares the
 * CarNumBean result type.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountAddParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountListBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddClassifyBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddLocateParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumManageBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyManageBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.StatisBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.TeamListBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UploadPicBean

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountBookService {

    @GET("/carinfo/cashbook/tripTimes/list")
    suspend fun locateListApi(@Query("clientUserId") clientUserId: String):LocateBean

    /**
     * A path without a leading slash resolves against the base URL's own path, while
     * slash-prefixed paths resolve from the host root. The two styles reach the same place only
     * when the base URL has no path.
     */
    @POST("carinfo/cashbook/tripTimes/add")
    suspend fun locateAddApi(@Body map: AddLocateParams):CarNumBean

    /**
     * Retrofit URL-encodes the id into this segment, so a slash inside the id is escaped rather
     * than adding a segment.
     */
    @POST("/carinfo/cashbook/tripTimes/delete/{tripTimesId}")
    suspend fun locateDeleteApi(@Path("tripTimesId") tripTimesId:String):CarNumBean

    @POST("carinfo/cashbook/tripTimes/update")
    suspend fun locateEditApi(@Body map: AddLocateParams):CarNumBean


    @GET("carinfo/cashbook/userCarNumber/list")
    suspend fun carNumListApi(@Query("clientUserId") clientUserId: String):CarNumManageBean

    @POST("carinfo/cashbook/userCarNumber/add")
    suspend fun carNumAddApi(@Body map: HashMap<String,String>):CarNumBean

    @POST("/carinfo/cashbook/userCarNumber/delete/{userCarNumberId}")
    suspend fun carNumDeleteApi(@Path("userCarNumberId") id: String):CarNumBean


    /**
     * Each map entry is sent as one query parameter, and an empty map sends none, so the filters
     * the server sees are exactly the keys the caller puts in.
     */
    @GET("/carinfo/cashbook/accounting/list")
    suspend fun accountListApi(@QueryMap map: HashMap<String, String>):AccountListBean

    @POST("/carinfo/cashbook/accounting/delete/{accountingId}")
    suspend fun accountDeleteApi(@Path("accountingId") accountingId: String):CarNumBean

    @POST("/carinfo/cashbook/accounting/update")
    suspend fun accountUpdateApi(@Body params: UpdateAccountParams):CarNumBean

    @POST("/carinfo/cashbook/accounting/add")
    suspend fun accountingAddApi(@Body params: AccountAddParams):CarNumBean


    //获取账单分类
    @GET("/carinfo/cashbook/billType/list")
    suspend fun classifyListApi(@Query("classify") classify: String):ClassifyManageBean

    @POST("carinfo/cashbook/billType/add")
    suspend fun classifyAddApi(@Body map: AddClassifyBean):CarNumBean

    @POST("/carinfo/cashbook/billType/delete/{billTypeId}")
    suspend fun classifyDeleteApi(@Path("billTypeId") billTypeId:String):CarNumBean

    /**
     * Takes the same query map form as the list call.
     */
    @GET("/carinfo/cashbook/accounting/statistics")
    suspend fun statisticsApi(@QueryMap map: HashMap<String, String>):StatisBean

    //查询子账号列表
    @GET("carinfo/cashbook/accounting/teamMembers")
    suspend fun teamMemberApi():TeamListBean

    @GET("carinfo/ningmengcha/getLastOrderTime")
    suspend fun lemonChaLastTime(@Query("vin") vin: String):String

    @Multipart
    @POST("carinfo/trade/img/upload")
    suspend fun uploadCircleFile(@Part file: MultipartBody.Part):UploadPicBean
}
