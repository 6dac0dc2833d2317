/*
 * Declares the main Retrofit API covering banners, membership, vehicle lists and details, brand
 * and series pickers, driving ratings and the lemonCha order flow. Retrofit builds the
 * implementation, and each suspend method performs one HTTP call. Most methods wrap their payload
 * in BaseResp, but the lemonCha, upload and signed-order methods return a bean or a String
 * directly, so those responses are parsed without the wrapper. A path with a leading slash
 * resolves against the host root of the base URL; the others are appended to the base URL's path.
 */
package com.syvolin.goods.train.client.service

import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.bean.AddressBean
import com.syvolin.goods.train.client.bean.BannerBean
import com.syvolin.goods.train.client.bean.BrandBean
import com.syvolin.goods.train.client.bean.BusinessListBean
import com.syvolin.goods.train.client.bean.CarBusBean
import com.syvolin.goods.train.client.bean.CarDetailBean
import com.syvolin.goods.train.client.bean.CarListBean
import com.syvolin.goods.train.client.bean.ChannelListBean
import com.syvolin.goods.train.client.bean.DriveBean
import com.syvolin.goods.train.client.bean.DrivingRatingRiskBean
import com.syvolin.goods.train.client.bean.ExpireInfoBean
import com.syvolin.goods.train.client.bean.MemberStatusBean
import com.syvolin.goods.train.client.bean.RatingListBean
import com.syvolin.goods.train.client.bean.RatingListBeanItem
import com.syvolin.goods.train.client.bean.ScoreStrategyBean
import com.syvolin.goods.train.client.bean.SelectBrandBean
import com.syvolin.goods.train.client.bean.SeriesBean
import com.syvolin.goods.train.client.bean.UpDataBean
import com.syvolin.goods.train.client.bean.UserIdentityBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.CreateOrderBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.ReportBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.TimeCheckBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.UploadBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * HashMap bodies are serialized by the converter Retrofit was built with, so the keys the caller
 * inserts become the body field names.
 */
interface MainService {

    //返回的广告栏
    @POST("/carinfo/banner/bannerList")
    suspend fun bannerList(
    ): BaseResp<BannerBean>

    //点击积分图标添加次数
    @POST("carinfo/active/insert")
    suspend fun activeInsert(
    ): BaseResp<Int>

    //新增贡献值
    @GET("carinfo/user/queryDedication")
    suspend fun queryDedication(
    ): BaseResp<Int>

    //跳转到超市
    @GET("mall/foreign/channelList")
    suspend fun channelList(): BaseResp<ChannelListBean?>

    /**
     * The price arrives as a nullable string inside BaseResp, so callers must parse it themselves
     * when they need a number.
     */
    @GET("carinfo/oils/minPrice")
    suspend fun minPrice(): BaseResp<String?>

    //判断电站是否入驻
    @POST("carinfo/cm/businessList")
    suspend fun businessList(): BaseResp<BusinessListBean?>

    //是否展示电站扫码
    @POST("carinfo/cm/carBus")
    suspend fun carBus(): BaseResp<CarBusBean?>

    //获取用户的我的会员状态
    @POST("carinfo/user/memberStatus")
    suspend fun memberStatus(): BaseResp<MemberStatusBean?>

    //房车获得地址
    @GET("app/addr")
    suspend fun getAddress(): BaseResp<AddressBean?>

    //判断是否允许更新并获得版本信息
    @GET("carinfo/version/getLatestVersionInfo")
    suspend fun getLatestVersionInfo(): BaseResp<UpDataBean>

    //获得档案到期信息
    @GET("carinfo/archivesDetail/getExpireInfo")
    suspend fun getExpireInfo(): BaseResp<ExpireInfoBean>

    //添加收藏
    @POST("carinfo/collect/add?")
    suspend fun collect(@Query("carId") carId: String): BaseResp<Int>

    //根据id获取详情信息
    @POST("carinfo/vehicle/detail/{id}")
    suspend fun carDetail(@Path("id") type: String): BaseResp<CarDetailBean>

    //获取房车列表
    @POST("carinfo/vehicle/list")
    suspend fun getCarList(@Body map: HashMap<String, Any>): BaseResp<CarListBean?>

    //判断用户是否有资质
    @GET("carinfo/user/userIdentity")
    suspend fun userIdentity(): BaseResp<UserIdentityBean?>

    //校验专业底盘编号
    @POST("/carinfo/dict/common/{type}")
    suspend fun dictCommonCarTag(@Path("type") type: String): BaseResp<DriveBean?>

    //查询车列表
    @POST("/carinfo/dict/driveList")
    suspend fun dictDriveList(): BaseResp<DriveBean?>

    //车牌查询品牌
    @POST("/carinfo/dict/common/{type}")
    suspend fun dictCommon(@Path("type") type: String): BaseResp<DriveBean?>

    /**
     * The trailing slash is kept as written and is part of the requested URL.
     */
    @POST("/carinfo/vehicle/consult/")
    suspend fun vehicleConsult(@Body map: HashMap<String, Any>): BaseResp<Int?>

    /**
     * truckBrand and tractorBrand both return SelectBrandBean, and their series calls both return
     * SeriesBean; the pairs differ only by path.
     */
    @POST("/carinfo/truck/brand")
    suspend fun truckBrand(): BaseResp<SelectBrandBean>

    /**
     * The Int id is converted to text and placed in the path; for example, 12 gives
     * /carinfo/truck/series/12.
     */
    @POST("/carinfo/truck/series/{id}")
    suspend fun truckSeries(@Path("id") id: Int): BaseResp<SeriesBean>

    @POST("/carinfo/tractor/brand")
    suspend fun tractorBrand(): BaseResp<SelectBrandBean>

    @POST("/carinfo/tractor/series/{id}")
    suspend fun tractorSeries(@Path("id") id: Int): BaseResp<SeriesBean>

    @POST("/carinfo/tractor/common/brand")
    suspend fun commonBrand(): BaseResp<BrandBean>

    //柠檬查逻辑
    @GET("carinfo/ningmengcha/getLastOrderTime")
    suspend fun lemonChaLastTime(@Query("vin") vin: String): TimeCheckBean
    /**
     * Returns CreateOrderBean directly, the same type that lemonChaCreateOrder returns, with no
     * BaseResp wrapper.
     */
    @GET("carinfo/ningmengcha/getPayAmount")
    suspend fun lemonChaPayAmount(): CreateOrderBean

    @GET("carinfo/drivingRating/scoreStrategy")
    suspend fun scoreStrategy(): BaseResp<ScoreStrategyBean?>

    /**
     * risk and historyDetail both yield DrivingRatingRiskBean; risk takes a caller-built body,
     * while historyDetail takes its id in the path.
     */
    @POST("carinfo/drivingRating/risk")
    suspend fun drivingRatingRisk(@Body map: HashMap<String, Any>): BaseResp<DrivingRatingRiskBean?>

    /**
     * report and history both return RatingListBean and take no parameters.
     */
    @GET("carinfo/drivingRating/report")
    suspend fun drivingRatingReport(): BaseResp<RatingListBean?>

    @GET("carinfo/drivingRating/history")
    suspend fun drivingRatingHistory(): BaseResp<RatingListBean?>

    /**
     * Sends a single prebuilt part. The caller sets the form name, file name and body when
     * creating the MultipartBody.Part, and that body can be a FileStreamRequestBody.
     */
    @Multipart
    @POST("carinfo/trade/img/upload")
    suspend fun uploadPicFile(@Part file: MultipartBody.Part): UploadBean

    /**
     * The declared payload type is Any, so no fixed response shape is parsed.
     */
    @POST("carinfo/vehicle/detailDetailPoint")
    suspend fun detailDetailPoint(
        @Body map: HashMap<String, Any>
    ): BaseResp<Any>

    //充电后行程接口
    @POST("carinfo/drivingRating/charge")
    suspend fun drivingRatingChargel(
        @Body map: HashMap<String, Any>
    ): BaseResp<RatingListBeanItem>

    //柠檬查行程后面的接口
    @GET("carinfo/drivingRating/historyDetail/{id}")
    suspend fun drivingRatingHistoryDetail(@Path("id") id: String): BaseResp<DrivingRatingRiskBean>

    //上传接口
    @Multipart
    @POST("carinfo/ningmengcha/identifyLicense")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
    ): UploadBean

    //订单接口
    @POST("carinfo/ningmengcha/createOrder")
    suspend fun lemonChaCreateOrder(@Body map: HashMap<String, String>): CreateOrderBean

    //查询报告
    @POST("carinfo/ningmengcha/getReport")
    suspend fun lemonChaReport(@Body map: HashMap<String, String>): ReportBean

    /**
     * Posts to the same path as lemonChaCreateOrder, but as multipart: two image parts plus one
     * part for each map entry, named by its key. The result is declared as a String rather than a
     * bean.
     */
    @Multipart
    @POST("carinfo/ningmengcha/createOrder")
    suspend fun createSignViewOrder(
        @Part image1: MultipartBody.Part, // 第一张图片文件
        @Part image2: MultipartBody.Part, // 第二张图片文件
        @PartMap params: HashMap<String, RequestBody>
    ): String
}
