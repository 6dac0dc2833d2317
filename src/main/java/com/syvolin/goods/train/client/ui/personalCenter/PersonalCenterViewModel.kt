/*
 * Serves the personal-center screens as a thin layer between the UI and PersonalResp. Most
 * operations follow one pattern: a public StateLiveData holder is paired with a method that
 * launches a coroutine in viewModelScope and passes its arguments plus that holder to the matching
 * personalResp call, so the view model never writes those holders itself. A few methods first
 * assemble a HashMap of request fields. The driver and order-detail methods near the end instead
 * run a helper on Dispatchers.IO and publish through LiveData or SharedFlows, sharing one loading
 * StateFlow and one failure-message SharedFlow. All coroutines launched here are cancelled when
 * the view model is cleared.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.syvolin.goods.train.client.resp.PersonalResp
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.OrderDetailBean
import com.syvolin.goods.train.client.ui.personalCenter.driverset.DriverSetBean
import com.syvolin.goods.train.client.ui.personalCenter.driverset.UpdateDriverState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes its PersonalResp through the constructor, so it must be created through a ViewModel
 * factory or injection rather than the no-argument default. The personalResp property is public,
 * not private.
 */
class PersonalCenterViewModel(val personalResp: PersonalResp) : ViewModel() {
    /**
     * Each holder is passed to personalResp rather than set here, and repeated calls pass the same
     * instance, so one observer on a holder covers every call to its method.
     */
    val collectionCarLiveData = StateLiveData<CollectionCarBean>()
    fun collectionCar() {
        // Nothing cancels an earlier launch, so calling any of these methods twice runs two
        // requests side by side.
        viewModelScope.launch {
            personalResp.collectionCar(collectionCarLiveData)
        }
    }


    val customerHangingDataCarLiveData = StateLiveData<CustomerHangingData>()
    fun getCustomerHangingData() {
        viewModelScope.launch {
            personalResp.getCustomerHangingData(customerHangingDataCarLiveData)
        }
    }


    val browsingCarLiveData = StateLiveData<BrowsingCarBean>()
    /**
     * pageNum is forwarded unchanged; deciding the next page and appending results is left to the
     * caller.
     */
    fun browsingCar(pageNum: Int) {
        viewModelScope.launch {
            personalResp.browsingCar(pageNum, browsingCarLiveData)
        }
    }

    val browsingClearLiveData = StateLiveData<String>()
    fun browsingClear() {
        viewModelScope.launch {
            personalResp.browsingClear(browsingClearLiveData)
        }
    }

    val collectClearLiveData = StateLiveData<String>()
    /**
     * The list goes through as given; an empty list still launches a request.
     */
    fun collectClear(list: List<String>) {
        viewModelScope.launch {
            personalResp.collectClear(list, collectClearLiveData)
        }
    }

    val phoneListLiveData = StateLiveData<PhoneBean>()
    fun phoneList() {
        viewModelScope.launch {
            personalResp.phoneList(phoneListLiveData)
        }
    }


    val phoneSaveLiveData = StateLiveData<String>()
    /**
     * The four strings are forwarded in this same order, with the holder last.
     */
    fun phoneSave(
        businessName: String,
        phone: String,
        handleName: String,
        handleId: String,
    ) {
        viewModelScope.launch {
            personalResp.phoneSave(
                businessName,
                phone,
                handleName,
                handleId,
                phoneSaveLiveData
            )
        }
    }

    val businessListLiveData = StateLiveData<BusinessListBean>()
    fun businessList() {
        viewModelScope.launch {
            personalResp.businessList(businessListLiveData)
        }
    }

    val userInfoLiveData = StateLiveData<UserInfoBean>()
    fun userInfo() {
        viewModelScope.launch {
            personalResp.userInfo(userInfoLiveData)
        }
    }

    val updateInfoLiveData = StateLiveData<String>()
    fun updateInfo(userName: String, avatar: String, birthday: String) {
        viewModelScope.launch {
            personalResp.updateInfo(userName, avatar, birthday, updateInfoLiveData)
        }
    }

    val orderListLiveData = StateLiveData<OrderListBean>()
    fun orderList(status: Int, pageNum: Int) {
        viewModelScope.launch {
            personalResp.orderList(status, pageNum, orderListLiveData)
        }
    }

    val cancelOrderLiveData = StateLiveData<String>()
    fun cancelOrder(id: Int) {
        viewModelScope.launch {
            personalResp.cancelOrder(id, cancelOrderLiveData)
        }
    }


    val commentOrderLiveData = StateLiveData<Any>()
    fun commentOrder(orderId: Int, starLevel: Int, content: String) {
        viewModelScope.launch {
            personalResp.commentOrder(orderId, starLevel, content, commentOrderLiveData)
        }
    }

    val integralDetailsLiveData = StateLiveData<IntegralDetailsBean>()
    fun integralDetails(pageNum: Int) {
        viewModelScope.launch {
            personalResp.integralDetails(pageNum, integralDetailsLiveData)
        }
    }

    val integralRulesLiveData = StateLiveData<IntegralRulesBean>()
    fun integralRules() {
        viewModelScope.launch {
            personalResp.integralRules(integralRulesLiveData)
        }
    }

    val selectCarListLiveData = StateLiveData<SelectCarNumBean>()
    fun selectCarList() {
        viewModelScope.launch {
            personalResp.selectCarList(selectCarListLiveData)
        }
    }


    val selectFrontCarListLiveData = StateLiveData<SelectCarNumBean>()
    fun selectFrontCarList() {
        viewModelScope.launch {
            personalResp.selectFrontCarList(selectFrontCarListLiveData)
        }
    }
    val createOrderLiveData = StateLiveData<Any>()
    /**
     * The insurance parameters are nullable and default to empty, so a plain order can be created
     * from a business id and car ids alone.
     */
    fun createOrder(
        businessId: String,
        carId: List<String>,
        insureName: String? = "",
        insureId: String? = "",
        operateId: String? = "",
    ) {
        // A fresh map is built on the calling thread for every call, so it is complete before the
        // coroutine starts and is never shared between requests.
        val hashMap = HashMap<String, Any>()
        hashMap["businessId"] = businessId
        // The car id list is stored as a list object, not joined into one string.
        hashMap["carId"] = carId
        // All three insurance fields are added only when insureName has text; with insureName
        // empty, any insureId or operateId passed in is ignored.
        if (!insureName.isNullOrEmpty()) {
            hashMap["insureName"] = insureName
            // Null and empty both become an empty string. For example, insureName "A" with
            // insureId null sends insureName "A", insureId "" and operateId "".
            hashMap["insureId"] = if (insureId.isNullOrEmpty()) "" else insureId
            hashMap["operateId"] = if (operateId.isNullOrEmpty()) "" else operateId
        }

        viewModelScope.launch {
            personalResp.createOrder(hashMap, createOrderLiveData)
        }
    }

    val sellCarLiveData = StateLiveData<Any>()
    fun sellCar(list: List<SelectCarNum>) {
        viewModelScope.launch {
            personalResp.sellCar(list, sellCarLiveData)
        }
    }

    val archivesDetailLiveData = StateLiveData<Any>()
    fun archivesDetail(carId: String) {
        viewModelScope.launch {
            personalResp.archivesDetail(carId, archivesDetailLiveData)
        }
    }

    val deleteInsureLiveData = StateLiveData<Any>()
    fun deleteInsure(id: String) {
        viewModelScope.launch {
            personalResp.deleteInsure(id, deleteInsureLiveData)
        }
    }

    val uploadInsureLiveData = StateLiveData<Any>()
    /**
     * Goes through uploadInsureRequest rather than calling personalResp directly.
     */
    fun uploadInsure(id: String, list: List<uploadFileBean>) {
        viewModelScope.launch {
            uploadInsureRequest(id, list)
        }
    }

    /**
     * Filled by both queryInsure and queryOperation, so an observer cannot tell from the holder
     * alone which query produced a value.
     */
    val queryInsureLiveData = StateLiveData<ArchivesDetailListBean>()
    fun queryInsure(id: String) {
        viewModelScope.launch {
            personalResp.queryInsure(id, queryInsureLiveData)
        }
    }

    /**
     * Shares queryInsureLiveData with queryInsure instead of having a holder of its own.
     */
    fun queryOperation(id: String) {
        viewModelScope.launch {
            personalResp.queryOperation(id, queryInsureLiveData)
        }
    }

    /**
     * No holder for this upload is declared next to it; it relies on uploadOperationRequest.
     */
    fun uploadOperation(id: String, list: List<uploadFileBean>) {
        viewModelScope.launch {
            uploadOperationRequest(id, list)
        }
    }

    val uploadFileLiveData = StateLiveData<uploadFileBean>()
    fun uploadFile(file: File, alias: String) {
        viewModelScope.launch {
            personalResp.uploadFile(file, alias, uploadFileLiveData)
        }
    }

    val bigDipperLiveData = StateLiveData<BigDipperBean>()
    /**
     * orderNum defaults to empty, so callers that only know the car number can pass one argument.
     */
    fun getBigDipper(carNum: String, orderNum: String = "") {
        viewModelScope.launch {
            loadBigDipper(carNum, orderNum)
        }
    }

    val bigNewDipperLiveData = StateLiveData<BigDipperBean>()
    fun getNewBigDipper() {
        viewModelScope.launch {
            personalResp.getNewBigDipper(bigNewDipperLiveData)
        }
    }


    val getFreeCountLiveData = StateLiveData<getFreeCountBean>()
    fun getFreeCount(carNumber: String) {
        viewModelScope.launch {
            personalResp.getFreeCount(carNumber, getFreeCountLiveData)
        }
    }

    val payOrderLiveData = StateLiveData<PayOrderBean>()
    fun payOrder(payType: String, carNumber: String) {
        viewModelScope.launch {
            // Delegates to sendPayOrder with both arguments in the same order.
            sendPayOrder(payType, carNumber)

        }
    }

    val orderStatusLiveData = StateLiveData<PayStatusBean>()
    fun orderStatus(orderNum: String) {
        viewModelScope.launch {
            // Delegates to loadOrderStatus, once per call; any repeated polling would have to come
            // from the caller.
            loadOrderStatus(orderNum)
        }
    }

    val queryHistoryAddLiveData = StateLiveData<Any>()
    fun queryHistoryAdd(type: String, carNumber: String) {
        viewModelScope.launch {
            sendQueryHistoryAdd(type, carNumber)
        }
    }

    val queryHistoryListBeanLiveData = StateLiveData<QueryHistoryListBean>()
    fun queryHistoryList(type: String) {
        viewModelScope.launch {
            personalResp.queryHistoryList(type, queryHistoryListBeanLiveData)
        }
    }

    val queryHistoryDeleteLiveData = StateLiveData<Any>()
    fun queryHistoryDelete() {
        viewModelScope.launch {
            personalResp.queryHistoryDelete(queryHistoryDeleteLiveData)
        }
    }

    val realTimeLocationLiveData = StateLiveData<RealTimeLocationBean>()
    fun realTimeLocation() {
        viewModelScope.launch {
            personalResp.realTimeLocation(realTimeLocationLiveData)
        }
    }

    val gpsBurpointLiveData = StateLiveData<Any>()
    fun gpsBurpoint(startTime: String, endTime: String, remainTime: String) {
        viewModelScope.launch {
            sendGpsBurpoint(startTime, endTime, remainTime)
        }
    }

    val vehicleHistoricalTrajectoryLiveData = StateLiveData<VehicleHistoricalTrajectoryBean>()
    /**
     * Parameter names, including starTime, are forwarded positionally, so only their order matters
     * to the call.
     */
    fun vehicleHistoricalTrajectory(carNumber: String, starTime: String, endTime: String) {
        viewModelScope.launch {
            personalResp.vehicleHistoricalTrajectory(
                carNumber,
                starTime,
                endTime,
                vehicleHistoricalTrajectoryLiveData
            )
        }
    }

    val violationListLiveData = StateLiveData<ViolationListBean>()
    fun violationList(pageNum: Int, searchKey: String) {
        // Built fresh per call before launching, like the map in createOrder.
        val hashMap = HashMap<String, Any>()
        hashMap["pageNum"] = pageNum
        // Page size is fixed at 10 and status at 0; only pageNum and searchKey vary between calls.
        hashMap["pageSize"] = 10
        // Every occurrence of the character 挂 is removed. For example, "AB123挂" becomes "AB123",
        // while a key without it, or an empty key, goes through unchanged.
        hashMap["searchKey"] = if (searchKey.contains("挂")) searchKey.replace("挂", "") else searchKey
        hashMap["status"] = 0
        viewModelScope.launch {
            personalResp.violationList(hashMap, violationListLiveData)
        }
    }

    val violationStatisticsLiveData = StateLiveData<violationStatisticsBean>()
    fun violationStatistics(searchKey: String) {
        val hashMap = HashMap<String, Any>()
        // Uses the same cleaning as violationList, so the statistics and the list for one typed
        // key are requested with the same value; change both together.
        hashMap["searchKey"] = if (searchKey.contains("挂")) searchKey.replace("挂", "") else searchKey
        viewModelScope.launch {
            personalResp.violationStatistics(hashMap, violationStatisticsLiveData)
        }
    }

    val updateReadStatusLiveData = StateLiveData<Any>()
    fun updateReadStatus(violationId: String) {
        viewModelScope.launch {
            personalResp.updateReadStatus(violationId, updateReadStatusLiveData)
        }
    }

    val safeDrivingListLiveData = StateLiveData<SafeDrivingListBean>()
    fun safeDrivingList(
        startTime: String,
        endTime: String,
        carNumberList: List<String>,
        alarm: String,
        pageNum: Int
    ) {
        // Logs all filter arguments at error level on the calling thread before the request
        // starts; pageNum is not included.
        Log.e("安全驾驶入","--->"+startTime+"---"+endTime+"---->"+carNumberList+"---->"+alarm)
        viewModelScope.launch {
            personalResp.safeDrivingList(
                startTime,
                endTime,
                carNumberList,
                alarm,
                pageNum,
                safeDrivingListLiveData
            )
        }
    }

    val safeDrivingDetailLiveData = StateLiveData<SafDrivingDetailBean>()
    fun safeDrivingDetail(recordId: String) {
        viewModelScope.launch {
            personalResp.safeDrivingDetail(recordId, safeDrivingDetailLiveData)
        }
    }

    val weeklyOrMonthlyReportListLiveData = StateLiveData<WeeklyOrMonthlyReportListBean>()
    /**
     * mPage is forwarded as the page number without adjustment.
     */
    fun weeklyOrMonthlyReportList(mPage: Int) {
        viewModelScope.launch {
            personalResp.weeklyOrMonthlyReportList(mPage, weeklyOrMonthlyReportListLiveData)
        }
    }

    val weeklyOrMonthlyReportLiveData = StateLiveData<SafReportDetailBean>()
    fun weeklyOrMonthlyReport(reportId: String) {
        viewModelScope.launch {
            personalResp.weeklyOrMonthlyReport(reportId, weeklyOrMonthlyReportLiveData)
        }
    }

    /**
     * Starts at false and is shared by getOrderDetailInfo, getDriverList, updateDriverPosition and
     * getDriverIsAllowed. As a StateFlow it holds only the last value, so with overlapping
     * requests it shows whichever request emitted last.
     */
    private val _loadingStateFlow = MutableStateFlow<Boolean>(false)
    /**
     * Read-only view; only this class can change the loading state.
     */
    val loadingStateFlow: StateFlow<Boolean> = _loadingStateFlow.asStateFlow()

    /**
     * Being LiveData, it keeps the latest detail, so an observer that attaches later still
     * receives it, unlike the SharedFlows below.
     */
    private val _orderDetailLiveData = MutableLiveData<OrderDetailBean>()
    val orderDetailLiveData: LiveData<OrderDetailBean> = _orderDetailLiveData
    fun getOrderDetailInfo(id: String) {
        viewModelScope.launch {
            try {
                _loadingStateFlow.emit(true)
                // withContext runs the helper on the IO dispatcher and resumes on the coroutine's
                // original dispatcher, so the emits that follow run there too.
                val result = withContext(Dispatchers.IO)
                {
                    fetchOrderDetail(id)
                }
                // postValue can be called from any thread; if several values are posted before the
                // main thread runs, observers see only the last.
                _orderDetailLiveData.postValue(result)
                _loadingStateFlow.emit(false)
            } catch (e: Exception) {
                // On failure only the loading flag is cleared. No message is emitted and the
                // previous detail stays in the LiveData.
                _loadingStateFlow.emit(false)
            }
        }

    }

    /**
     * Created with no replay or buffer, so emit waits until the active collectors take the value,
     * and a value emitted while nobody collects is lost. Collectors must be subscribed before
     * getDriverList is called.
     */
    private val _driveListFlow = MutableSharedFlow<DriverSetBean>()
    val driveListFlow: SharedFlow<DriverSetBean> = _driveListFlow.asSharedFlow()
    fun getDriverList() {
        viewModelScope.launch {
            try {
                _loadingStateFlow.emit(true)
                val result = withContext(Dispatchers.IO)
                {
                    fetchDriverList()
                }
                // Emitted before loading is cleared, so a slow collector delays the loading flag
                // going back to false.
                _driveListFlow.emit(result)
                _loadingStateFlow.emit(false)
            } catch (e: Exception) {
                _loadingStateFlow.emit(false)
                // Falls back to a fixed text when the exception carries no message, so collectors
                // always receive a non-null string.
                _messageEvent.emit(e.message ?: "接口异常")

            }
        }

    }

    /**
     * 接口请求失败时的错误消息
     */
    private val _messageEvent = MutableSharedFlow<String>()
    /**
     * Exposed as a plain Flow with no replay. It is declared below getDriverList but is
     * initialised during construction, before any method can run.
     */
    val messageEvent: Flow<String> = _messageEvent.asSharedFlow()

    private val _updateDriverStateFlow = MutableSharedFlow<UpdateDriverState>()
    val updateDriverStateFlow: SharedFlow<UpdateDriverState> = _updateDriverStateFlow.asSharedFlow()
    /**
     * The map is passed unchanged to updateDriverPositionResult; its keys are defined by the
     * caller.
     */
    fun updateDriverPosition(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                _loadingStateFlow.emit(true)
                val result = withContext(Dispatchers.IO)
                {
                    updateDriverPositionResult(map)
                }
                // Unlike the other flow-based methods, this one clears loading before emitting the
                // result, so the indicator drops even while delivery to collectors is still
                // pending.
                _loadingStateFlow.emit(false)
                _updateDriverStateFlow.emit(result)

            } catch (e: Exception) {
                _loadingStateFlow.emit(false)
                _messageEvent.emit(e.message ?: "接口异常")

            }

        }
    }

    /**
     * Uses the same element type as updateDriverStateFlow but is a separate flow, so permit
     * results never reach collectors of position updates.
     */
    private val _driverPermitFlow = MutableSharedFlow<UpdateDriverState>()
    val driverPermitFlow: SharedFlow<UpdateDriverState> = _driverPermitFlow.asSharedFlow()
    fun getDriverIsAllowed() {
        viewModelScope.launch {
            try {
                _loadingStateFlow.emit(true)
                val result = withContext(Dispatchers.IO)
                {
                    fetchDriverPermit()
                }
                // Same order as getDriverList: the result is emitted first, then loading is
                // cleared, and failures fall through to messageEvent.
                _driverPermitFlow.emit(result)
                _loadingStateFlow.emit(false)

            } catch (e: Exception) {
                _loadingStateFlow.emit(false)
                _messageEvent.emit(e.message ?: "接口异常")
            }
        }


    }
}
