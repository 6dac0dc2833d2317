/*
 * Exposes two StateLiveData fields and fills them by passing each request to CarServiceResp inside
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared. Callers observe the
 * fields and start loads through the two methods, and each call hands its target LiveData to
 * CarServiceResp.
 */
package com.syvolin.goods.train.client.ui.carService

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListBean
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.resp.CarServiceResp
import kotlinx.coroutines.launch

class CarServiceViewModel(private val carServiceResp: CarServiceResp) : ViewModel() {
    /**
     * Target of getCustomerTypeAndLabel; the same instance is reused on every call.
     */
    val customerTypeAndLabelLiveData = StateLiveData<getCustomerTypeAndLabelBean>()

    fun getCustomerTypeAndLabel() {
        viewModelScope.launch {
            carServiceResp.getCustomerTypeAndLabel(
                customerTypeAndLabelLiveData
            )
        }
    }

    //车服务 根据当前位置获取
    val kolCustomerAutoServiceListLiveData = StateLiveData<KolCustomerAutoServiceListBean>()
    fun kolCustomerAutoServiceList(
        currentLongitude: String,
        currentLatitude: String,
        kolCustomerType: String,
        kolLabel: String,
        searchKey: String,
        pageNum: Int,
    ) {
        // Builds the query as a string-keyed map. pageSize is fixed at 10, so each call asks for
        // one page of ten entries at the given pageNum.
        val map = HashMap<String, Any>()
        map["currentLongitude"] = currentLongitude
        map["currentLatitude"] = currentLatitude
        map["kolCustomerType"] = kolCustomerType
        map["kolLabel"] = kolLabel
        map["searchKey"] = searchKey
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        // Each call launches its own coroutine, so repeated calls run side by side and do not
        // cancel earlier ones.
        viewModelScope.launch {
            carServiceResp.kolCustomerAutoServiceList(
                map,
                kolCustomerAutoServiceListLiveData
            )
        }
    }
}
