/*
 * Gives the personal-center screens one place to call PersonalService for favorites, browsing and
 * search history, contacts, orders, points, car sales, vehicle archives, uploads, payments,
 * location, violations and driving reports. Most methods first build the request data, which is
 * either a HashMap of parameters, a Gson-serialized JSON body, or multipart parts. They then pass
 * the service call as a lambda, together with the caller's StateLiveData, to executeReqWithFlow
 * from BaseRepository, which invokes it. The last four methods skip that path and return the
 * service result directly, so any exception they throw reaches the calling coroutine. The class
 * keeps no state besides the injected service, so calls need no particular order.
 */
package com.syvolin.goods.train.client.resp

import com.google.gson.Gson
import com.syvolin.goods.train.client.base.BaseRepository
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
import com.syvolin.goods.train.client.bean.SelectCarNum
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.UserInfoBean
import com.syvolin.goods.train.client.bean.VehicleHistoricalTrajectoryBean
import com.syvolin.goods.train.client.bean.ViolationListBean
import com.syvolin.goods.train.client.bean.WeeklyOrMonthlyReportListBean
import com.syvolin.goods.train.client.bean.getFreeCountBean
import com.syvolin.goods.train.client.bean.uploadFileBean
import com.syvolin.goods.train.client.bean.violationStatisticsBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.service.PersonalService
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.OrderDetailBean
import com.syvolin.goods.train.client.ui.personalCenter.driverset.DriverSetBean
import com.syvolin.goods.train.client.ui.personalCenter.driverset.UpdateDriverState
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source

/**
 * Each method maps one-to-one onto a PersonalService call; the only field is the service passed in
 * at construction.
 */
class PersonalResp(private val personalService: PersonalService) : BaseRepository() {


    /**
     * 我的收藏
     */
    suspend fun collectionCar(routersLiveData: StateLiveData<CollectionCarBean>) {
        // The call is wrapped in a lambda rather than made here, so it only runs when
        // executeReqWithFlow invokes it.
        executeReqWithFlow({ personalService.collectionCar() }, routersLiveData)
    }

    /**
     * 挂卖数量
     */
    suspend fun getCustomerHangingData(liveData: StateLiveData<CustomerHangingData>) {
        executeReqWithFlow({ personalService.getCustomerHangingData() }, liveData)
    }

    /**
     * 我浏览的车
     */
    suspend fun browsingCar(pageNum: Int, routersLiveData: StateLiveData<BrowsingCarBean>) {
        // The request is paged with a fixed size: pageNum 2 gives {pageNum=2, pageSize="10"}. Here
        // pageSize is the String "10", while integralDetails puts the Int 10; the Any-typed map
        // accepts both.
        val map = HashMap<String, Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = "10"
        executeReqWithFlow({ personalService.browsingCar(map) }, routersLiveData)
    }

    /**
     * 清空浏览记录
     */
    suspend fun browsingClear(routersLiveData: StateLiveData<String>) {
        executeReqWithFlow({ personalService.browsingClear() }, routersLiveData)
    }

    /**
     * 清空收藏记录
     */
    suspend fun collectClear(list: List<String>, routersLiveData: StateLiveData<String>) {
        // The list becomes a JSON array body, e.g. ["a","b"], and an empty list is sent as []. The
        // media type literal is valid, so toMediaTypeOrNull does not return null here.
        val gson = Gson()
        val json = gson.toJson(list)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        executeReqWithFlow({ personalService.collectClear(requestBody) }, routersLiveData)
    }

    /**
     * 紧急联系人列表
     */
    suspend fun phoneList(routersLiveData: StateLiveData<PhoneBean>) {
        executeReqWithFlow({ personalService.phoneList() }, routersLiveData)
    }

    /**
     * 添加紧急联系人
     */
    suspend fun phoneSave(businessName: String, phone: String, handleName: String, handleId: String, routersLiveData: StateLiveData<String>) {
        // All four values go into the map as given, and empty strings are not rejected at this
        // layer.
        val map = HashMap<String, Any>()
        map["businessName"] = businessName
        map["phone"] = phone
        map["handleName"] = handleName
        map["handleId"] = handleId
        executeReqWithFlow({ personalService.phoneSave(map) }, routersLiveData)
    }

    /**
     * 商家列表
     */
    suspend fun businessList(routersLiveData: StateLiveData<BusinessListBean>) {
        executeReqWithFlow({ personalService.businessList() }, routersLiveData)
    }

    /**
     * 获取个人信息
     */
    suspend fun userInfo(routersLiveData: StateLiveData<UserInfoBean>) {
        executeReqWithFlow({ personalService.userInfo() }, routersLiveData)
    }

    /**
     * 更新个人信息
     */
    suspend fun updateInfo(userName: String, avatar: String, birthday: String, routersLiveData: StateLiveData<String>) {
        // userName, avatar and birthday are forwarded unchanged; no format check is made on
        // birthday here.
        val map = HashMap<String, Any>()
        map["userName"] = userName
        map["avatar"] = avatar
        map["birthday"] = birthday
        executeReqWithFlow({ personalService.updateInfo(map) }, routersLiveData)
    }

    /**
     * 我的订单列表
     */
    suspend fun orderList(status: Int, pageNum: Int, routersLiveData: StateLiveData<OrderListBean>) {
        val map = HashMap<String, Any>()
        // Only -1 is special-cased: the status key is kept but holds an empty string instead of
        // the number. For example, status -1 with page 1 gives {status="", pageNum=1,
        // pageSize="10"}, while status 2 gives {status=2, ...}.
        if (status == -1) {
            map["status"] = ""
        } else {
            map["status"] = status
        }
        map["pageNum"] = pageNum
        map["pageSize"] = "10"
        executeReqWithFlow({ personalService.orderList(map) }, routersLiveData)
    }

    /**
     * 取消订单
     */
    suspend fun cancelOrder(id: Int, routersLiveData: StateLiveData<String>) {
        // The id is sent as the only entry of a map, keeping the same map-based service signature
        // as the other order calls.
        val map = HashMap<String, Any>()
        map["id"] = id
        executeReqWithFlow({ personalService.cancelOrder(map) }, routersLiveData)
    }

    /**
     * 评价订单
     */
    suspend fun commentOrder(orderId: Int, starLevel: Int, content: String, routersLiveData: StateLiveData<Any>) {
        // starLevel and content pass through without range or length checks at this layer.
        val map = HashMap<String, Any>()
        map["orderId"] = orderId
        map["starLevel"] = starLevel
        map["content"] = content
        executeReqWithFlow({ personalService.commentOrder(map) }, routersLiveData)
    }

    /**
     * 积分明细
     */
    suspend fun integralDetails(pageNum: Int, routersLiveData: StateLiveData<IntegralDetailsBean>) {
        val map = HashMap<String, Any>()
        map["pageNum"] = pageNum
        // pageSize is put as an Int here, unlike the String used by browsingCar and orderList.
        map["pageSize"] = 10
        executeReqWithFlow({ personalService.integralDetails(map) }, routersLiveData)
    }

    /**
     * 积分规则
     */
    suspend fun integralRules(routersLiveData: StateLiveData<IntegralRulesBean>) {
        executeReqWithFlow({ personalService.integralRules() }, routersLiveData)
    }

    /**
     * 卖车列表
     */
    suspend fun selectCarList(routersLiveData: StateLiveData<SelectCarNumBean>) {
        executeReqWithFlow({ personalService.selectCarList() }, routersLiveData)
    }

    /**
     * 卖前车辆列表
     */
    suspend fun selectFrontCarList(routersLiveData: StateLiveData<SelectCarNumBean>) {
        executeReqWithFlow({ personalService.selectFrontCarList() }, routersLiveData)
    }

    /**
     * 添加订单
     */
    suspend fun createOrder(map: HashMap<String, Any>, routersLiveData: StateLiveData<Any>) {
        // The caller builds the whole map, so the keys and value types must already match what the
        // service expects.
        executeReqWithFlow({ personalService.createOrder(map) }, routersLiveData)
    }

    /**
     * 卖车申请
     */
    suspend fun sellCar(list: List<SelectCarNum>, routersLiveData: StateLiveData<Any>) {
        // Same JSON-body approach as collectClear, but Gson serializes each SelectCarNum from its
        // fields, so renaming those fields changes the JSON keys sent.
        val gson = Gson()
        val json = gson.toJson(list)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        executeReqWithFlow({ personalService.sellCar(requestBody) }, routersLiveData)
    }

    /**
     * 车辆档案详情
     */
    suspend fun archivesDetail(carId: String, liveData: StateLiveData<Any>) {
        // carId is passed as a direct service argument instead of through a map.
        executeReqWithFlow({ personalService.archivesDetail(carId) }, liveData)
    }

    /**
     * 删除保险信息
     */
    suspend fun deleteInsure(id: String, liveData: StateLiveData<Any>) {
        executeReqWithFlow({ personalService.deleteInsure(id) }, liveData)
    }

    /**
     * 维修保养迭代信息
     */
    suspend fun uploadOperation(map: HashMap<String, Any>, liveData: StateLiveData<Any>) {
        // The caller-built map is forwarded as is, the same as uploadInsure below.
        executeReqWithFlow({ personalService.uploadOperation(map) }, liveData)
    }

    /**
     * 保险迭代信息上传
     */
    suspend fun uploadInsure(map: HashMap<String, Any>, liveData: StateLiveData<Any>) {
        executeReqWithFlow({ personalService.uploadInsure(map) }, liveData)
    }

    /**
     * 车辆档案保险信息查询
     */
    suspend fun queryInsure(carId: String, liveData: StateLiveData<ArchivesDetailListBean>) {
        executeReqWithFlow({ personalService.queryInsure(carId) }, liveData)
    }

    /**
     * 维修保养信息查询
     */
    suspend fun queryOperation(carId: String, liveData: StateLiveData<ArchivesDetailListBean>) {
        executeReqWithFlow({ personalService.queryOperation(carId) }, liveData)
    }

    /**
     * 文件上传
     */
    suspend fun uploadFile(file: File, sign: String, liveData: StateLiveData<uploadFileBean>) {
        // The file is not read here: OkHttp's asRequestBody streams it only when the request is
        // written, so the file must still exist at that point.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
        // The form part is named "file" and carries the file's own name as the filename.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // sign travels as a separate text/plain part, next to the file part.
        val signPart = sign.toRequestBody("text/plain".toMediaType())
        executeReqWithFlow({ personalService.uploadFile(signPart, part) }, liveData)
    }

    /**
     * 文件流请求体
     */
    fun File.createStreamRequestBody(partType: String): RequestBody {
        val type = when (partType) {
            "image" -> "image/jpeg"
            "video" -> "video/mp4"
            else -> "application/octet-stream"
        }
        val file = this
        return object : RequestBody() {
            override fun contentType(): MediaType? = type.toMediaTypeOrNull()

            /**
             * The length is read from the file each time contentLength is called. For a missing
             * file, File.length returns 0.
             */
            override fun contentLength(): Long = file.length()

            override fun writeTo(sink: BufferedSink) {
                // Each write opens a new source, so the body can be written more than once, and
                // use closes the source even if writeAll throws.
                file.source().use { source -> sink.writeAll(source) }
            }
        }
    }

    /**
     * 北斗授权
     */
    suspend fun getBigDipper(map: HashMap<String, Any>, liveData: StateLiveData<BigDipperBean>) {
        // The map is forwarded unchanged, and its keys are chosen by the caller.
        executeReqWithFlow({ personalService.getBigDipper(map) }, liveData)
    }

    /**
     * 北斗免费授权
     */
    suspend fun getNewBigDipper(liveData: StateLiveData<BigDipperBean>) {
        executeReqWithFlow({ personalService.getNewBigDipper() }, liveData)
    }

    /**
     * 北斗查询剩余授权次数
     */
    suspend fun getFreeCount(carNumber: String, liveData: StateLiveData<getFreeCountBean>) {
        // carNumber is passed as a plain argument, not inside a map.
        executeReqWithFlow({ personalService.getFreeCount(carNumber) }, liveData)
    }

    /**
     * 车辆支付
     */
    suspend fun payOrder(map: HashMap<String, Any>, liveData: StateLiveData<PayOrderBean>) {
        // Both payment calls forward caller-built maps, and the result types differ: PayOrderBean
        // here, PayStatusBean for the status query.
        executeReqWithFlow({ personalService.payOrder(map) }, liveData)
    }

    /**
     * 车辆支付查询
     */
    suspend fun orderStatus(map: HashMap<String, Any>, liveData: StateLiveData<PayStatusBean>) {
        executeReqWithFlow({ personalService.orderStatus(map) }, liveData)
    }

    /**
     * 添加历史搜索记录
     */
    suspend fun queryHistoryAdd(map: HashMap<String, Any>, liveData: StateLiveData<Any>) {
        executeReqWithFlow({ personalService.queryHistoryAdd(map) }, liveData)
    }

    /**
     * 历史搜索记录列表
     */
    suspend fun queryHistoryList(type: String, liveData: StateLiveData<QueryHistoryListBean>) {
        // The type string is forwarded unchanged to filter the history list.
        executeReqWithFlow({ personalService.queryHistoryList(type) }, liveData)
    }

    /**
     * 清空搜索记录
     */
    suspend fun queryHistoryDelete(liveData: StateLiveData<Any>) {
        executeReqWithFlow({ personalService.queryHistoryDelete() }, liveData)
    }

    /**
     * 实时位置
     */
    suspend fun realTimeLocation(liveData: StateLiveData<RealTimeLocationBean>) {
        // The request always carries a carNumber key set to an empty string, so callers cannot
        // pick a car through this method.
        val map = HashMap<String, Any>()
        map["carNumber"] = ""
        executeReqWithFlow({ personalService.realTimeLocation(map) }, liveData)
    }

    /**
     * GPS打点
     */
    suspend fun gpsBurpoint(map: HashMap<String, Any>, liveData: StateLiveData<Any>) {
        executeReqWithFlow({ personalService.gpsBurpoint(map) }, liveData)
    }

    /**
     * 车辆历史轨迹回放
     */
    suspend fun vehicleHistoricalTrajectory(carNumber: String, starTime: String, endTime: String, liveData: StateLiveData<VehicleHistoricalTrajectoryBean>) {
        // The three strings are passed in this order, and there is no check here that starTime
        // comes before endTime.
        executeReqWithFlow({ personalService.vehicleHistoricalTrajectory(carNumber, starTime, endTime) }, liveData)
    }

    /**
     * 违章列表
     */
    suspend fun violationList(map: HashMap<String, Any>, liveData: StateLiveData<ViolationListBean>) {
        executeReqWithFlow({ personalService.violationList(map) }, liveData)
    }

    /**
     * 违章统计
     */
    suspend fun violationStatistics(map: HashMap<String, Any>, liveData: StateLiveData<violationStatisticsBean>) {
        executeReqWithFlow({ personalService.violationStatistics(map) }, liveData)
    }

    /**
     * 更新违章已读状态
     */
    suspend fun updateReadStatus(violationId: String, liveData: StateLiveData<Any>) {
        executeReqWithFlow({ personalService.updateReadStatus(violationId) }, liveData)
    }

    /**
     * 安全驾驶数据列表
     */
    suspend fun safeDrivingList(startTime: String, endTime: String, carNumberList: List<String>, alarm: String, pageNum: Int, liveData: StateLiveData<SafeDrivingListBean>) {
        // The whole carNumberList is handed over together with pageNum, and no pageSize is added
        // here, unlike the map-based paged calls.
        executeReqWithFlow({ personalService.safeDrivingList(startTime, endTime, carNumberList, alarm, pageNum) }, liveData)
    }

    /**
     * 安全驾驶数据详情
     */
    suspend fun safeDrivingDetail(recordId: String, liveData: StateLiveData<SafDrivingDetailBean>) {
        executeReqWithFlow({ personalService.safeDrivingDetail(recordId) }, liveData)
    }

    /**
     * 周/月报数据列表
     */
    suspend fun weeklyOrMonthlyReportList(mPage: Int, liveData: StateLiveData<WeeklyOrMonthlyReportListBean>) {
        // mPage is forwarded as the only paging value.
        executeReqWithFlow({ personalService.weeklyOrMonthlyReportList(mPage) }, liveData)
    }

    /**
     * 周/月报数据详情
     */
    suspend fun weeklyOrMonthlyReport(reportId: String, liveData: StateLiveData<SafReportDetailBean>) {
        executeReqWithFlow({ personalService.weeklyOrMonthlyReport(reportId) }, liveData)
    }


    /**
     * The service result is returned directly rather than posted to a StateLiveData, so the caller
     * must catch failures itself.
     */
    suspend fun getOrderDetail(id: String): OrderDetailBean = personalService.orderDetail(id)

    suspend fun getDriverListResp(): DriverSetBean = personalService.driverListApi()

    /**
     * This is the only method whose map is typed String to String; its entries are passed
     * unchanged to setDriverAllowed.
     */
    suspend fun setDriverAllowResp(map: HashMap<String, String>): UpdateDriverState = personalService.setDriverAllowed(map)

    suspend fun getDriverPermitResp(): UpdateDriverState = personalService.getDriverPermissionApi()
}
