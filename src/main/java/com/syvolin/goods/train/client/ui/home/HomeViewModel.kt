/*
 * Serves as the home screen's request hub. Each public method launches a coroutine and hands
 * MainResp a request together with the StateLiveData that should receive the answer, so MainResp
 * fills and signals the result rather than this class. Most requests run in viewModelScope and are
 * cancelled when the ViewModel is cleared; one runs in GlobalScope instead. The dictionary and
 * identity holders sit in the companion object and are shared by every instance. The lemon cha
 * section at the end runs its calls on Dispatchers.IO, posts results to plain MutableLiveData, and
 * raises and lowers one shared loading StateFlow around each call.
 */
package com.syvolin.goods.train.client.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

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
import com.syvolin.goods.train.client.resp.MainResp
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.CreateOrderBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.ReportBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.TimeCheckBean
import com.syvolin.goods.train.client.ui.home.lemonCha.bean.UploadBean
import com.syvolin.goods.train.client.ui.home.uploadSignData as postSignData

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Description：首页的viewModel
 */
class HomeViewModel(val mainResp: MainResp) : ViewModel() {
    //首页轮播图
    val bannerListLiveData = StateLiveData<BannerBean>()

    /**
     * Nothing is returned; observers of bannerListLiveData see whatever MainResp stores there.
     * Calling again while a request is in flight starts a second, independent coroutine.
     */
    fun bannerList() {
        viewModelScope.launch {
            mainResp.bannerList(bannerListLiveData)
        }
    }


    //品牌
    val brandLiveData = StateLiveData<BrandBean>()


    /**
     * 查询常用品牌
     */
    fun commonBrand() {
        viewModelScope.launch {
            mainResp.commonBrand(brandLiveData)
        }
    }

    val carListLiveData = StateLiveData<CarListBean>()

    /**
     * 查询车源列表
     */
    fun getCarList(map: HashMap<String, Any>) {
        // The filter map is forwarded as given; the keys and values it must hold are decided by
        // MainResp.getCarList.
        viewModelScope.launch {
            mainResp.getCarList(map, carListLiveData)
        }
    }

    val addressLiveData = StateLiveData<AddressBean>()

    /**
     * 获取地址
     */
    fun getAddress() {
        viewModelScope.launch {
            mainResp.getAddress(addressLiveData)
        }
    }


    /**
     * 拖挂车品牌
     */
    fun tractorBrand() {
        // tractorLiveData is declared further down. That is fine because every property
        // initializer runs during construction, before any method can be called.
        viewModelScope.launch {
            mainResp.tractorBrand(tractorLiveData)
        }
    }

    /**
     * Receives the brand list from both tractorBrand and truckBrand, so its latest value comes
     * from whichever of the two finished last.
     */
    val tractorLiveData = StateLiveData<SelectBrandBean>()

    // 车系
    val seriesLiveData = StateLiveData<SeriesBean>()
    /**
     * seriesLiveData is also the sink for truckSeries. With one tractor request and one truck
     * request outstanding, observers see both answers on the same holder, in completion order.
     */
    fun tractorSeries(id: Int) {
        viewModelScope.launch {
            mainResp.tractorSeries(id, seriesLiveData)
        }
    }


    //专业性
    val queryDedicationLiveData = StateLiveData<Int>()

    /**
     * 专业性
     *
     */
    fun queryDedication() {
        viewModelScope.launch {
            mainResp.queryDedication(queryDedicationLiveData)
        }
    }


    /**
     * 载货车品牌
     */
    fun truckBrand() {
        viewModelScope.launch {
            mainResp.truckBrand(tractorLiveData)
        }
    }

    fun truckSeries(id: Int) {
        viewModelScope.launch {
            mainResp.truckSeries(id, seriesLiveData)
        }
    }

    /**
     * Companion holders belong to the class, not to an instance. They live for the whole process,
     * keep their last value after any HomeViewModel is cleared, and a newly created HomeViewModel
     * sees that value at once.
     */
    companion object {
        val dictDriveListLiveData = StateLiveData<DriveBean>()
        val dictCommonYsLiveData = StateLiveData<DriveBean>()
        val dictCommonXtLiveData = StateLiveData<DriveBean>()
        val dictCommonCdLiveData = StateLiveData<DriveBean>()
        val dictCommonLxLiveData = StateLiveData<DriveBean>()
        val dictCommonZhDriveLiveData = StateLiveData<DriveBean>()
        val dictCommonPfLiveData = StateLiveData<DriveBean>()
        val carTagLiveData = StateLiveData<DriveBean>()
        val userIdentityLiveData = StateLiveData<UserIdentityBean>()

    }


    /**
     * Writes into a companion holder, so the result reaches observers of any HomeViewModel
     * instance, not only this one.
     */
    fun dictDriveList() {
        viewModelScope.launch {
            mainResp.dictDriveList(dictDriveListLiveData)
        }
    }

    /**
     * 获取业务范围
     */
    val businessListLiveData = StateLiveData<BusinessListBean>()
    fun businessList() {
        viewModelScope.launch {
            mainResp.businessList(businessListLiveData)
        }
    }

    /**
     * 营运列表
     */
    fun dictCommonYs(type: String) {
        // The type string is passed through unchanged. Which holder gets the answer depends only
        // on which method was called. For example, dictCommonXt called with the same type as
        // dictCommonYs still fills dictCommonXtLiveData.
        viewModelScope.launch {
            mainResp.dictCommon(type, dictCommonYsLiveData)
        }
    }


    /**
     * 吸贴类型
     */
    fun dictCommonXt(type: String) {
        viewModelScope.launch {
            mainResp.dictCommon(type, dictCommonXtLiveData)
        }
    }

    /**
     * 车灯类型
     */
    fun dictCommonCd(type: String) {
        viewModelScope.launch {
            mainResp.dictCommon(type, dictCommonCdLiveData)
        }
    }

    /**
     * 电气类型
     */
    fun dictCommonLx(type: String) {
        viewModelScope.launch {
            mainResp.dictCommon(type, dictCommonLxLiveData)
        }
    }

    /**
     * 车况标签
     */
    fun dictCommonCarTag(type: String) {
        // This is the only dictionary method that goes through dictCommonCarTag instead of
        // dictCommon.
        viewModelScope.launch {
            mainResp.dictCommonCarTag(type, carTagLiveData)
        }
    }


    /**
     * 接单线路  卡车生命类型
     */
    fun dictCommonZhDrive(type: String) {
        viewModelScope.launch {
            mainResp.dictCommon(type, dictCommonZhDriveLiveData)
        }
    }

    /**
     * 评分策略介绍
     */
    fun dictCommonPf(type: String) {
        viewModelScope.launch {
            mainResp.dictCommon(type, dictCommonPfLiveData)
        }
    }


    val expireInfoLiveData = StateLiveData<ExpireInfoBean>()

    //    获取车辆过期信息
    fun getExpireInfo() {
        viewModelScope.launch {
            mainResp.getExpireInfo(expireInfoLiveData)
        }
    }


    val carDetailLiveData = StateLiveData<CarDetailBean>()

    // 车源详情
    fun carDetail(id: String) {
        viewModelScope.launch {
            mainResp.carDetail(id, carDetailLiveData)
        }
    }

    val vehicleConsultLiveData = StateLiveData<Int>()

    //    车源咨询
    fun vehicleConsult(id: String, type: String, phone: String, cityName: String) {
        // Unlike most methods here, it calls vehicleConsultRequest directly rather than a MainResp
        // method, and it passes no LiveData.
        viewModelScope.launch {
            vehicleConsultRequest(id, type, phone)
        }
    }

    val memberStatusLiveData = StateLiveData<MemberStatusBean>()

    //    车源咨询-判断会员身份
    fun memberStatus() {
        viewModelScope.launch {
            mainResp.memberStatus(memberStatusLiveData)
        }
    }


    // 车源详情-添加车源访问记录
    fun detailDetailPoint(browseTime: String, id: String) {
        // Because this runs in GlobalScope, the visit record is still sent if the screen closes
        // and the ViewModel is cleared right afterwards. Nothing here cancels it.
        GlobalScope.launch {
            detailDetailPointRequest(id, browseTime)
        }
    }

    val collectLiveData = StateLiveData<Int>()

    // 车源详情-收藏
    fun collect(carId: String) {
        viewModelScope.launch {
            mainResp.collect(carId, collectLiveData)
        }
    }

    // 驾驶评分-风险提示
    val drivingRatingRiskLiveData = StateLiveData<DrivingRatingRiskBean>()
    fun drivingRatingRisk(carNumber: String, orderNum: String) {
        viewModelScope.launch {
            // Goes through drivingRatingRiskRequest rather than MainResp, so
            // drivingRatingRiskLiveData is not handed over here.
            drivingRatingRiskRequest(carNumber, orderNum)
        }
    }

    val detailDetailPointLiveData = StateLiveData<Any>()


    // 驾驶评分-驾驶评分记录列表
    val ratingListBeanLiveData = StateLiveData<RatingListBean>()
    /**
     * Rating history and drivingRatingReport both fill ratingListBeanLiveData, so observers cannot
     * tell from the holder alone which list they received.
     */
    fun drivingRatingHistory() {
        viewModelScope.launch {
            mainResp.drivingRatingHistory(ratingListBeanLiveData)
        }
    }

    // 驾驶评分-驾驶评分报告列表
    fun drivingRatingReport() {
        viewModelScope.launch {
            mainResp.drivingRatingReport(ratingListBeanLiveData)
        }
    }


    // 驾驶评分-驾驶评分记录详情
    val ratingListBeanItemLiveData = StateLiveData<RatingListBeanItem>()
    fun drivingRatingHistoryDetail(id: String) {
        viewModelScope.launch {
            mainResp.drivingRatingHistoryDetail(id, drivingRatingRiskLiveData)
        }
    }


    // 驾驶评分-查询收费标准
    fun drivingRatingChargel(carNumber: String, orderNum: String = "") {
        viewModelScope.launch {
            // orderNum defaults to an empty string, so callers that have only a car number can use
            // the one-argument form.
            drivingRatingChargelRequest(carNumber, orderNum)
        }
    }

    val activeInsertLiveData = StateLiveData<Int>()

    fun activeInsert() {
        viewModelScope.launch {
            mainResp.activeInsert(activeInsertLiveData)
        }
    }

    val carBusLiveData = StateLiveData<CarBusBean>()

    fun carBus() {
        viewModelScope.launch {
            mainResp.carBus(carBusLiveData)
        }
    }


    val verLiveData = StateLiveData<UpDataBean>()


    fun getLatestVersionInfo() {
        viewModelScope.launch {
            mainResp.getLatestVersionInfo(verLiveData)
        }
    }


    val channelListLiveData = StateLiveData<ChannelListBean>()


    fun channelList() {
        viewModelScope.launch {
            mainResp.channelList(channelListLiveData)
        }
    }

    val minPriceLiveData = StateLiveData<String>()


    fun minPrice() {
        viewModelScope.launch {
            mainResp.minPrice(minPriceLiveData)
        }
    }

    val scoreStrategyLiveData = StateLiveData<ScoreStrategyBean>()


    fun scoreStrategy() {
        viewModelScope.launch {
            mainResp.scoreStrategy(scoreStrategyLiveData)
        }
    }


    fun userIdentity() {
        viewModelScope.launch {
            mainResp.userIdentity(userIdentityLiveData)
        }
    }

    //-----------------狮子茶------------------------

    //===============================for lemon chacar

    val _lemonChaFileLiveData =
        MutableLiveData<UploadBean>()
    /**
     * One flag is shared by getVinFormFile, uploadSignData, getReport and lemonChaLastTime. It is
     * a single boolean, not a counter. If two calls overlap, the first to finish sets it to false,
     * and StateFlow skips equal consecutive values, so the second true is not re-delivered.
     */
    private var _showloadStateFlow = MutableStateFlow<Boolean>(false)
    /**
     * This is a read-only view for the UI; only this class can change the loading state.
     */
    val showloadStateFlow = _showloadStateFlow.asStateFlow()

    fun getVinFormFile(file: File) {
        viewModelScope.launch {
            // The flag is raised before switching to IO so the loading indicator shows for the
            // whole request. If the request throws, the flag is lowered in the catch.
            try {
                // emit on a MutableStateFlow sets the value without suspending, so the indicator
                // is raised before the IO switch starts.
                _showloadStateFlow.emit(true)
                val result = withContext(Dispatchers.IO) {
                    // uploadVinFile runs on the IO dispatcher; its return value becomes result
                    // once the coroutine is back on the main dispatcher.
                    uploadVinFile(file)
                }
                // postValue delivers on the main thread later. If two results are posted before
                // delivery, observers receive only the second.
                _lemonChaFileLiveData.postValue(result)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                // The exception is swallowed, so _lemonChaFileLiveData keeps its previous value
                // and observers are not told the upload failed.
                _showloadStateFlow.emit(false)
            }
        }
    }

    val _lemonChaSignLiveData =
        MutableLiveData<UploadBean>()

    /**
     * Inside the class, an unqualified uploadSignData call would resolve to this member and
     * recurse. The import alias postSignData reaches the top-level function of the same name
     * instead.
     */
    fun uploadSignData(signFile: File, map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // The loading flag is raised before the IO call and lowered on both the success
                // and the exception path, as in the other lemon cha methods.
                _showloadStateFlow.emit(true)
                withContext(Dispatchers.IO) {
                    postSignData(signFile, map)
                }

                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    internal val _orderBeanLiveData = MutableLiveData<CreateOrderBean>()
    /**
     * The public type is LiveData, so outside callers can observe orders but cannot post them. The
     * internal mutable holder stays writable within the module.
     */
    var orderBeanLiveData: LiveData<CreateOrderBean> = _orderBeanLiveData

    internal val _lemonChaMoneyFlow = MutableLiveData<OrderMoneyBean>()
    /**
     * The same split applies here: an internal writable MutableLiveData sits behind a read-only
     * LiveData for observers.
     */
    val lemonChaMoneyFlow: LiveData<OrderMoneyBean> = _lemonChaMoneyFlow


    private val _lemonChaReportFlow = MutableLiveData<ReportBean>()
    val lemonChaReportFlow: LiveData<ReportBean> = _lemonChaReportFlow
    /**
     * Fetches the report for orderId on IO and publishes it through lemonChaReportFlow. Despite
     * its name, that holder is LiveData, not a Flow.
     */
    fun getReport(orderId: String) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val result = withContext(Dispatchers.IO) {
                    fetchReport(orderId)

                }
                // On failure this line is skipped, so a previously fetched report stays in the
                // holder.
                _lemonChaReportFlow.postValue(result)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }

    }

    private val _lemoneChaTimeLiveData = MutableLiveData<TimeCheckBean>()
    val lemonChaTimeLiveData: LiveData<TimeCheckBean> = _lemoneChaTimeLiveData

    /**
     * Looks up the last check time for a VIN using the same pattern: raise the flag, run on IO,
     * post the result, lower the flag.
     */
    fun lemonChaLastTime(vin: String) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val result = withContext(Dispatchers.IO) {
                    fetchLemonChaLastTime(vin)
                }
                // _lemoneChaTimeLiveData is exposed only through lemonChaTimeLiveData; observers
                // get the value after the main-thread post is dispatched.
                _lemoneChaTimeLiveData.postValue(result)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }


}
