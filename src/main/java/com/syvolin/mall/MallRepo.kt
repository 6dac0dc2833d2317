/*
 * Wraps each MallService call in BaseRepository's executeReqWithFlow, pairing the suspend request
 * with the StateLiveData the caller supplies, so results go to that LiveData instead of being
 * returned. Channel and customer identifiers come from MallFgt's shared values rather than from
 * callers. List requests fix their page size at PAGE_SIZE. Every method is suspend and must run
 * inside a coroutine.
 */
package com.syvolin.mall

import com.syvolin.mall.base.BaseRepository
import com.syvolin.mall.bean.CategoryListBean
import com.syvolin.mall.bean.CommodityListBean
import com.syvolin.mall.bean.IntegralRuleBean
import com.syvolin.mall.bean.OrderInfoListBean
import com.syvolin.mall.bean.SpuDetailBean
import com.syvolin.mall.bean.SpuListBean
import com.syvolin.mall.bean.TotalPointsBean
import com.syvolin.mall.bean.UserValueNumBean
import com.syvolin.mall.network.StateLiveData

import java.util.HashMap

class MallRepo(val service: MallService) : BaseRepository() {

    /**
     * MallFgt.channelId is read inside the lambda, so the request uses whatever value it holds
     * when executeReqWithFlow runs the block, not when top4Spu is called.
     */
    suspend fun top4Spu(liveData: StateLiveData<CommodityListBean>) {
        executeReqWithFlow({
            service.top4Spu(channelId = MallFgt.channelId)
        }, liveData)
    }

    suspend fun categoryList(liveData: StateLiveData<CategoryListBean>) {
        executeReqWithFlow({
            service.categoryList()
        }, liveData)
    }

    /**
     * Callers choose only pageNum, and the page size is always PAGE_SIZE, so pageNum 3 requests
     * the third page of ten items. spuName is forwarded as given, so an empty string is still sent
     * as a query parameter.
     */
    suspend fun spuList(
        categoryId: String,
        spuName: String,
        pageNum: Int,
        liveData: StateLiveData<SpuListBean>
    ) {
        executeReqWithFlow({
            service.spuList(
                channelId = MallFgt.channelId,
                categoryId = categoryId,
                spuName = spuName,
                pageNum = pageNum,
                pageSize = PAGE_SIZE
            )
        }, liveData)
    }

    suspend fun spuDetail(categoryId: String, liveData: StateLiveData<SpuDetailBean>) {
        executeReqWithFlow({
            service.spuDetail(categoryId)
        }, liveData)
    }

    /**
     * The map is forwarded unchanged as the request body, so its keys must match what the
     * addOrderInfo endpoint expects.
     */
    suspend fun addOrderInfo(map: HashMap<String, Any>, liveData: StateLiveData<UserValueNumBean>) {
        executeReqWithFlow({
            service.addOrderInfo(map)
        }, liveData)
    }

    suspend fun orderInfoList(deliveryStatus: String, pageNum: Int, liveData: StateLiveData<OrderInfoListBean>) {
        executeReqWithFlow({
            service.orderInfoList(
                channelId = MallFgt.channelId,
                customerId = MallFgt.customerId,
                deliveryStatus = deliveryStatus,
                pageNum = pageNum,
                pageSize = PAGE_SIZE,
            )
        }, liveData)
    }

    suspend fun addCancel(map: HashMap<String, Any>, liveData: StateLiveData<Any>) {
        executeReqWithFlow({
            service.addCancel(map)
        }, liveData)
    }

    suspend fun getTotalPoints(liveData: StateLiveData<TotalPointsBean>) {
        executeReqWithFlow({
            service.getTotalPoints(MallFgt.channelId, MallFgt.customerId)
        }, liveData)
    }

    suspend fun getIntegralRule(liveData: StateLiveData<IntegralRuleBean>) {
        executeReqWithFlow({
            service.getIntegralRule(MallFgt.channelId, MallFgt.customerId)
        }, liveData)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }

}
