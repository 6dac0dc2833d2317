/*
 * Repository that forwards the app's home-page, vehicle, driving-risk, points and third-party
 * inspection requests to the injected MainService. Most methods wrap one service call in a lambda
 * and hand it, together with a caller-owned StateLiveData, to the inherited executeReqWithFlow, so
 * the result reaches observers through that LiveData rather than a return value. The remaining
 * methods (file uploads and the third-party order, amount, report and last-check calls) invoke the
 * service directly and return the bean to the caller. The class keeps no state besides
 * mainService, and none of its methods depends on another having run first.
 */
package com.syvolin.goods.train.client.resp

import com.syvolin.goods.train.client.base.BaseRepository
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
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.service.MainService
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.CreateOrderBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.ReportBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.TimeCheckBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.UploadBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * mainService is the only field, and every method reads it; executeReqWithFlow comes from
 * BaseRepository, so this class holds no request state of its own.
 */
class MainResp(val mainService: MainService) : BaseRepository() {

    /*首页banner*/
    suspend fun bannerList(routersLiveData: StateLiveData<BannerBean>) {
        // The service call is passed as a suspend lambda and is not invoked here;
        // executeReqWithFlow receives the block and the LiveData and decides how to run it and
        // what to post.
        executeReqWithFlow({ mainService.bannerList() }, routersLiveData)
    }

    /*首页品牌*/
    suspend fun commonBrand(routersLiveData: StateLiveData<BrandBean>) {
        executeReqWithFlow({ mainService.commonBrand() }, routersLiveData)
    }

    /*首页车列表*/
    suspend fun getCarList(map: HashMap<String, Any>, liveData: StateLiveData<CarListBean>) {
        // The filter map is forwarded unchanged, so its keys and values must already match what
        // MainService.getCarList expects; nothing here checks for an empty map.
        executeReqWithFlow({ mainService.getCarList(map) }, liveData)
    }

    /*首页获取城市列表*/
    suspend fun getAddress(liveData: StateLiveData<AddressBean>) {
        executeReqWithFlow({ mainService.getAddress() }, liveData)
    }

    /*牵引车品牌*/
    suspend fun tractorBrand(liveData: StateLiveData<SelectBrandBean>) {
        executeReqWithFlow({ mainService.tractorBrand() }, liveData)
    }

    /*牵引车系列品牌*/
    suspend fun tractorSeries(id: Int, liveData: StateLiveData<SeriesBean>) {
        // The brand id picked from tractorBrand goes straight to the service; no range check is
        // made, so zero or negative ids reach the server.
        executeReqWithFlow({ mainService.tractorSeries(id) }, liveData)
    }

    /*卡车品牌*/
    suspend fun truckBrand(liveData: StateLiveData<SelectBrandBean>) {
        executeReqWithFlow({ mainService.truckBrand() }, liveData)
    }

    /*卡车系列品牌*/
    suspend fun truckSeries(id: Int, liveData: StateLiveData<SeriesBean>) {
        executeReqWithFlow({ mainService.truckSeries(id) }, liveData)
    }

    /*驱动形式列表*/
    suspend fun dictDriveList(liveData: StateLiveData<DriveBean>) {
        executeReqWithFlow({ mainService.dictDriveList() }, liveData)
    }

    /*业务类型列表*/
    suspend fun businessList(liveData: StateLiveData<BusinessListBean>) {
        executeReqWithFlow({ mainService.businessList() }, liveData)
    }

    /*车辆来源*/
    suspend fun dictCommon(type: String, liveData: StateLiveData<DriveBean>) {
        // Only this method and dictCommonCarTag pass a third argument to executeReqWithFlow: the
        // same type string that is sent to the service. Both publish a DriveBean, as dictDriveList
        // does.
        executeReqWithFlow({ mainService.dictCommon(type) }, liveData, type)
    }

    /*车辆标签*/
    suspend fun dictCommonCarTag(type: String, liveData: StateLiveData<DriveBean>) {
        executeReqWithFlow({ mainService.dictCommonCarTag(type) }, liveData, type)
    }

    /*车详情*/
    suspend fun carDetail(carId: String, liveData: StateLiveData<CarDetailBean>) {
        executeReqWithFlow({ mainService.carDetail(carId) }, liveData)
    }

    /*提交预约*/
    suspend fun vehicleConsult(map: HashMap<String, Any>, liveData: StateLiveData<Int>) {
        // The submission result is typed as Int, so observers of this LiveData get a number rather
        // than a bean.
        executeReqWithFlow({ mainService.vehicleConsult(map) }, liveData)
    }

    /*获取用车宝会员信息*/
    suspend fun memberStatus(liveData: StateLiveData<MemberStatusBean>) {
        executeReqWithFlow({ mainService.memberStatus() }, liveData)
    }

    /*获取车辆详情点赞*/
    suspend fun detailDetailPoint(map: HashMap<String, Any>, liveData: StateLiveData<Any>) {
        // StateLiveData<Any> accepts whatever the service returns, so observers must cast or
        // ignore the payload.
        executeReqWithFlow({ mainService.detailDetailPoint(map) }, liveData)
    }

    /*收藏*/
    suspend fun collect(carId: String, liveData: StateLiveData<Int>) {
        // collect takes only the car id; the request carries no flag for add or remove.
        executeReqWithFlow({ mainService.collect(carId) }, liveData)
    }

    /*获取过期信息*/
    suspend fun getExpireInfo(liveData: StateLiveData<ExpireInfoBean>) {
        executeReqWithFlow({ mainService.getExpireInfo() }, liveData)
    }

    /*查询驾驶风险*/
    suspend fun drivingRatingRisk(
        map: HashMap<String, Any>,
        liveData: StateLiveData<DrivingRatingRiskBean>
    ) {
        executeReqWithFlow({ mainService.drivingRatingRisk(map) }, liveData)
    }

    /*查询驾驶风险历史记录*/
    suspend fun drivingRatingHistory(
        liveData: StateLiveData<RatingListBean>
    ) {
        executeReqWithFlow({ mainService.drivingRatingHistory() }, liveData)
    }

    /*查询驾驶风险获取报告*/
    suspend fun drivingRatingReport(
        liveData: StateLiveData<RatingListBean>
    ) {
        executeReqWithFlow({ mainService.drivingRatingReport() }, liveData)
    }

    /*查看驾驶风险历史记录详情*/
    suspend fun drivingRatingHistoryDetail(
        id: String,
        liveData: StateLiveData<DrivingRatingRiskBean>
    ) {
        executeReqWithFlow({ mainService.drivingRatingHistoryDetail(id) }, liveData)
    }

    /*查询驾驶风险收费*/
    suspend fun drivingRatingChargel(
        map: HashMap<String, Any>,
        liveData: StateLiveData<RatingListBeanItem>
    ) {
        // The charge query publishes a single RatingListBeanItem, while the history and report
        // calls publish the whole RatingListBean.
        executeReqWithFlow({ mainService.drivingRatingChargel(map) }, liveData)
    }

    /*我的用户*/
    suspend fun queryDedication(liveData: StateLiveData<Int>) {
        executeReqWithFlow({ mainService.queryDedication() }, liveData)
    }

    /*首日必买戳*/
    suspend fun activeInsert(liveData: StateLiveData<Int>) {
        executeReqWithFlow({ mainService.activeInsert() }, liveData)
    }

    /*巴士客服*/
    suspend fun carBus(liveData: StateLiveData<CarBusBean>) {
        executeReqWithFlow({ mainService.carBus() }, liveData)
    }

    //获取最新版本信息
    suspend fun getLatestVersionInfo(liveData: StateLiveData<UpDataBean>) {
        // Same deferred-lambda pattern as the one-line methods; the braces only spread the block
        // over several lines.
        executeReqWithFlow({
            mainService.getLatestVersionInfo()
        }, liveData)
    }

    //渠道 车型
    suspend fun channelList(liveData: StateLiveData<ChannelListBean>) {
        executeReqWithFlow({
            mainService.channelList()
        }, liveData)
    }

    //最低首付
    suspend fun minPrice(liveData: StateLiveData<String>) {
        // The minimum down payment is published as a String, so any number formatting is left to
        // the observer.
        executeReqWithFlow({
            mainService.minPrice()
        }, liveData)
    }

    //积分规则
    suspend fun scoreStrategy(liveData: StateLiveData<ScoreStrategyBean>) {
        executeReqWithFlow({
            mainService.scoreStrategy()
        }, liveData)
    }

    //获取用户积分等级
    suspend fun userIdentity(liveData: StateLiveData<UserIdentityBean>) {
        executeReqWithFlow({
            mainService.userIdentity()
        }, liveData)
    }

    //上传行驶证等资料图片
    suspend fun uploadDriveFile(file: File): UploadBean {
        // asRequestBody wraps the File as the request body under a multipart/form-data media type;
        // the file must exist and be readable when the request is sent.
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
        // The part is named "file" and carries the file's own name, e.g. a File at
        // /cache/license.jpg becomes form field "file" with filename "license.jpg".
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // No LiveData is involved here, so any exception thrown by the service call propagates
        // straight to the caller of uploadDriveFile.
        return mainService.uploadFile(part)
    }

    //上传签名背景图片
    suspend fun uploadSignFile(file: File): UploadBean {
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Builds the same "file" part as uploadDriveFile but sends it to uploadPicFile instead of
        // uploadFile.
        return mainService.uploadPicFile(part)
    }

    //第三方：下单
    suspend fun createSignViewOrder(map: HashMap<String, String>): CreateOrderBean {
        // The order map is passed through as-is with String values only; any exception from the
        // call reaches the caller.
        return mainService.lemonChaCreateOrder(map)
    }

    //第三方：获取 金额
    suspend fun getPayMoney(): CreateOrderBean {
        // The pay amount arrives in a CreateOrderBean, the same type that order creation returns.
        return mainService.lemonChaPayAmount()
    }

    //第三方：获取报告
    suspend fun getLemonReport(orderId: String): ReportBean {
        val map = HashMap<String, String>()
        // The order id is sent under the key "id", e.g. orderId "A100" gives the map {id=A100}.
        map["id"] = orderId
        return mainService.lemonChaReport(map)
    }

    /**
     * 查询车辆上次检测时间
     */
    suspend fun getLemonChaLastTime(vin: String): TimeCheckBean {
        // The VIN goes to the service unchanged; blank or malformed values are not checked here.
        return mainService.lemonChaLastTime(vin)
    }
}
