/*
 * Declares the HTTP endpoints behind the personal-center features: account and driver settings,
 * points, orders and payment, browsing and saved vehicles, location and trajectory lookups,
 * violations, vehicle archives and safe-driving reports. Retrofit builds the implementation from
 * these annotations. Each suspend method sends one request when called from a coroutine and
 * returns the decoded response body. Most results arrive wrapped in BaseResp, but a few return
 * their bean directly, so callers unwrap them differently. Every path is relative, so the base URL
 * set on the Retrofit builder decides the host.
 */
package com.syvolin.goods.train.client.service

import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.bean.ArchivesDetailListBean
import com.syvolin.goods.train.client.bean.BigDipperBean
import com.syvolin.goods.train.client.bean.BrowsingCarBean
import com.syvolin.goods.train.client.bean.BusinessListBean
import com.syvolin.goods.train.client.bean.CollectionCarBean
import com.syvolin.goods.train.client.bean.CustomerHangingData
import com.syvolin.goods.train.client.bean.IntegralDetailsBean
import com.syvolin.goods.train.client.bean.IntegralRulesBean
import com.syvolin.goods.train.client.bean.OrderListBean
import com.syvolin.goods.train.client.bean.PayOrderBean
import com.syvolin.goods.train.client.bean.PayStatusBean
import com.syvolin.goods.train.client.bean.PhoneBean
import com.syvolin.goods.train.client.bean.QueryHistoryListBean
import com.syvolin.goods.train.client.bean.RealTimeLocationBean
import com.syvolin.goods.train.client.bean.SafDrivingDetailBean
import com.syvolin.goods.train.client.bean.SafReportDetailBean
import com.syvolin.goods.train.client.bean.SafeDrivingListBean
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.UserInfoBean
import com.syvolin.goods.train.client.bean.VehicleHistoricalTrajectoryBean
import com.syvolin.goods.train.client.bean.ViolationListBean
import com.syvolin.goods.train.client.bean.WeeklyOrMonthlyReportListBean
import com.syvolin.goods.train.client.bean.getFreeCountBean
import com.syvolin.goods.train.client.bean.uploadFileBean
import com.syvolin.goods.train.client.bean.violationStatisticsBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.OrderDetailBean
import com.syvolin.goods.train.client.ui.personalCenter.driverset.DriverSetBean
import com.syvolin.goods.train.client.ui.personalCenter.driverset.UpdateDriverState

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * A non-2xx HTTP status is thrown from the suspend call as an HttpException instead of being
 * returned as a BaseResp, so callers must catch that exception as well as network IOExceptions.
 */
interface PersonalService {

    /**
     * This POST has no parameters, so Retrofit sends an empty request body.
     */
    @POST("carinfo/cm/businessList")
    suspend fun businessList() : BaseResp<BusinessListBean>


    /**
     * The converter on the Retrofit instance serializes the caller's map as the body as it stands,
     * with no client-side check of keys or values.
     */
    @POST("carinfo/pay/order")
    suspend fun payOrder(@Body map: HashMap<String, Any>): BaseResp<PayOrderBean>

    /**
     * This takes the same kind of free-form body map as payOrder but decodes the reply into
     * PayStatusBean.
     */
    @POST("carinfo/pay/orderStatus")
    suspend fun orderStatus(@Body map: HashMap<String, Any>): BaseResp<PayStatusBean>

    @POST("carinfo/user/update")
    suspend fun updateInfo(@Body map: HashMap<String, Any>): BaseResp<String>

    /**
     * The bean comes back without a BaseResp wrapper. The id is placed into the path encoded, so a
     * '/' inside it becomes %2F and does not add a segment.
     */
    @GET("carinfo/order/orderDetail/{id}")
    suspend fun orderDetail(@Path("id") id:String):OrderDetailBean

    @POST("carinfo/user/userInfo")
    suspend fun userInfo(): BaseResp<UserInfoBean>

    /**
     * This returns the bean directly, not wrapped in BaseResp.
     */
    @GET("carinfo/user/driverList")
    suspend fun driverListApi(): DriverSetBean

    /**
     * This POST carries its data as URL query parameters from the map, not as a body. HashMap
     * iteration order decides the parameter order, so it can vary between calls.
     */
    @POST("carinfo/user/setPosition")
    suspend fun setDriverAllowed(@QueryMap map: java.util.HashMap<String,String>):UpdateDriverState

    /**
     * It decodes into the same UpdateDriverState type that setDriverAllowed returns, so both calls
     * share one result shape.
     */
    @GET("carinfo/user/getDriverPosition")
    suspend fun getDriverPermissionApi():UpdateDriverState

    @POST("carinfo/score/detailList")
    suspend fun integralDetails(@Body map: HashMap<String, Any>): BaseResp<IntegralDetailsBean>

    @POST("carinfo/score/ruleList")
    suspend fun integralRules(): BaseResp<IntegralRulesBean>

    @POST("carinfo/msg/save")
    suspend fun phoneSave(@Body map: HashMap<String, Any>): BaseResp<String>

    @POST("carinfo/msg/phoneList")
    suspend fun phoneList(): BaseResp<PhoneBean>

    /**
     * The data is typed as Any, so callers get no typed payload from this call.
     */
    @POST("carinfo/gps/gpsBurpoint")
    suspend fun gpsBurpoint(@Body map: HashMap<String, Any>): BaseResp<Any>

    @POST("carinfo/gps/realTimeLocation")
    suspend fun realTimeLocation(@Body map: HashMap<String, Any>): BaseResp<RealTimeLocationBean>

    /**
     * The query keys are sent exactly as named here, including starTime, so the server receives
     * that spelling.
     */
    @GET("carinfo/vehicleHistoricalTrajectory/query")
    suspend fun vehicleHistoricalTrajectory(
        @Query("carNumber") carNumber:String,
        @Query("starTime") starTime:String,
        @Query("endTime") endTime:String
    ): BaseResp<VehicleHistoricalTrajectoryBean>

    /**
     * The data is left untyped, so success can only be judged from the BaseResp fields.
     */
    @POST("carinfo/order/createOrder")
    suspend fun createOrder(@Body map: HashMap<String, Any>): BaseResp<Any>

    /**
     * This endpoint and selectFrontCarList decode into the same SelectCarNumBean.
     */
    @GET("carinfo/order/selectCarList")
    suspend fun selectCarList(): BaseResp<SelectCarNumBean>

    @GET("carinfo/order/selectFrontCarList")
    suspend fun selectFrontCarList(): BaseResp<SelectCarNumBean>

    @POST("carinfo/order/orderList")
    suspend fun orderList(@Body map: HashMap<String, Any>): BaseResp<OrderListBean>

    @POST("carinfo/collect/collectList")
    suspend fun collectionCar(): BaseResp<CollectionCarBean>

    @POST("carinfo/browsing/browsingList")
    suspend fun browsingCar(@Body map: HashMap<String, Any>): BaseResp<BrowsingCarBean>

    @POST("carinfo/order/cancelOrder")
    suspend fun cancelOrder(@Body map: HashMap<String, Any>):BaseResp<String>

    @GET("carinfo/bigDipper/getNewBigDipper")
    suspend fun getNewBigDipper(): BaseResp<BigDipperBean>

    /**
     * Each map value is turned into a string for the query, and a null key or value makes Retrofit
     * throw IllegalArgumentException before any request is sent.
     */
    @GET("carinfo/bigDipper/getBigDipper")
    suspend fun getBigDipper(@QueryMap map: HashMap<String, Any>): BaseResp<BigDipperBean>

    @GET("carinfo/bigDipper/getFreeCount")
    suspend fun getFreeCount(@Query("carNumber") carNumber: String):BaseResp<getFreeCountBean>

    @POST("carinfo/browsing/clearAll")
    suspend fun browsingClear(): BaseResp<String>

    /**
     * The annotated Content-Type replaces whatever media type the caller gave the RequestBody, so
     * the body must already be serialized in that format.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("carinfo/collect/clearAll")
    suspend fun collectClear(@Body body: RequestBody): BaseResp<String>

    /**
     * Although this is a GET, it is the call that changes a violation's read status. The id
     * travels as a query parameter.
     */
    @GET("carinfo/violation/updateReadStatus")
    suspend fun updateReadStatus(@Query("violationId") violationId: String):BaseResp<Any>

    /**
     * Values in this query map follow the same rules as getBigDipper: they are converted to
     * strings, and null keys or values throw.
     */
    @GET("carinfo/violation/list")
    suspend fun violationList(@QueryMap map: HashMap<String, Any>): BaseResp<ViolationListBean>

    /**
     * This takes the same query-map form as violationList but returns aggregate data.
     */
    @GET("carinfo/violation/statistics")
    suspend fun violationStatistics(@QueryMap map: HashMap<String, Any>): BaseResp<violationStatisticsBean>

    @POST("carinfo/order/commentOrder")
    suspend fun commentOrder(@Body map: HashMap<String, Any>):BaseResp<Any>


    /**
     * The header handling matches collectClear: the annotated Content-Type overrides the body's
     * own media type.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("carinfo/vehicle/sellCar")
    suspend fun sellCar(@Body body: RequestBody): BaseResp<Any>

    @POST("carinfo/queryHistory/add")
    suspend fun queryHistoryAdd(@Body map: HashMap<String, Any>): BaseResp<Any>

    /**
     * The history type is passed as a plain string query parameter.
     */
    @GET("carinfo/queryHistory/query")
    suspend fun queryHistoryList(@Query("type") type:String):BaseResp<QueryHistoryListBean>

    /**
     * This call sends no parameters, so the server alone decides which history entries are
     * removed.
     */
    @GET("carinfo/queryHistory/delete")
    suspend fun queryHistoryDelete():BaseResp<Any>

    /**
     * The data is untyped, so callers must inspect the returned structure themselves.
     */
    @GET("carinfo/archivesDetail/query/{carId}")
    suspend fun archivesDetail(@Path("carId") carId:String):BaseResp<Any>

    /**
     * Operation records and insurance records in queryInsure share ArchivesDetailListBean, and
     * each selects its record by a path id.
     */
    @GET("carinfo/archivesDetail/queryOperation/{id}")
    suspend fun queryOperation(@Path("id") id:String):BaseResp<ArchivesDetailListBean>

    @GET("carinfo/archivesDetail/queryInsure/{id}")
    suspend fun queryInsure(@Path("id") id:String):BaseResp<ArchivesDetailListBean>

    //上传营运信息
    @POST("carinfo/archivesDetail/uploadOperation")
    suspend fun uploadOperation(@Body map: HashMap<String, Any>): BaseResp<Any>

    //上传保险信息
    @POST("carinfo/archivesDetail/uploadInsure")
    suspend fun uploadInsure(@Body map: HashMap<String, Any>): BaseResp<Any>

    //删除保险
    @GET("carinfo/archivesDetail/deleteInsure/{id}")
    suspend fun deleteInsure(@Path("id") id:String):BaseResp<Any>

    //上传文件
    @Multipart
    @POST("archives/oss/clientUploadFile")
    suspend fun uploadFile(
        @Part("alias") sign: RequestBody,
        @Part file: MultipartBody.Part
    ): BaseResp<uploadFileBean>

    //查询客户托管数据
    @GET("carinfo/kolCustomerAutoService/getCustomerHangingData")
    suspend fun getCustomerHangingData(): BaseResp<CustomerHangingData>

    //车联安全驾驶报告
    @GET("carinfo/safeDriving/weeklyOrMonthlyReport")
    suspend fun weeklyOrMonthlyReport(@Query("reportId") reportId: String): BaseResp<SafReportDetailBean>

    //车联安全驾驶报告列表
    @GET("carinfo/safeDriving/weeklyOrMonthlyReportList")
    suspend fun weeklyOrMonthlyReportList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int=10): BaseResp<WeeklyOrMonthlyReportListBean>

    //车联安全驾驶记录
    @GET("carinfo/safeDriving/details-new")
    suspend fun safeDrivingDetail(@Query("recordId") recordId: String): BaseResp<SafDrivingDetailBean>

    //车联安全驾驶记录列表
    @GET("carinfo/safeDriving/list-new")
    suspend fun safeDrivingList(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("carNumberList") carNumberList:List<String>,
        @Query("alarm") alarm: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int=10
    ): BaseResp<SafeDrivingListBean>
}
