/*
 * Forwards two CarService requests to BaseRepository.executeReqWithFlow, each paired with the
 * StateLiveData the caller supplies for that request's outcome.
 */
package com.syvolin.goods.train.client.resp

import com.syvolin.goods.train.client.base.BaseRepository
import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListBean
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.service.CarService

class CarServiceResp(
    private val carService: CarService
) : BaseRepository() {

    suspend fun getCustomerTypeAndLabel(
        routersLiveData: StateLiveData<getCustomerTypeAndLabelBean>
    ) {
        // The service call is passed as a lambda instead of being made here, so executeReqWithFlow
        // decides when it runs.
        executeReqWithFlow(
            { carService.getCustomerTypeAndLabel() },
            routersLiveData
        )
    }

    suspend fun kolCustomerAutoServiceList(
        map: HashMap<String, Any>,
        routersLiveData: StateLiveData<KolCustomerAutoServiceListBean>
    ) {
        // The caller's map is passed through unchanged as the request parameters.
        executeReqWithFlow({ carService.kolCustomerAutoServiceList(map) },
            routersLiveData
        )
    }
}
