/*
 * Exposes mall actions to the UI: recommended items, categories, item lists and details, placing
 * and cancelling orders, listing orders, and reading points and the points rule. Each action
 * starts a coroutine in viewModelScope and passes the repository the StateLiveData field paired
 * with it, so the UI observes that field for the result. The methods only forward their arguments,
 * except the two order writes, which build a map first. No call order is required, and pending
 * coroutines are cancelled when the ViewModel is cleared.
 */
package com.syvolin.mall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvolin.mall.bean.CategoryListBean
import com.syvolin.mall.bean.CommodityListBean
import com.syvolin.mall.bean.IntegralRuleBean
import com.syvolin.mall.bean.OrderInfoListBean
import com.syvolin.mall.bean.SpuDetailBean
import com.syvolin.mall.bean.SpuListBean
import com.syvolin.mall.bean.TotalPointsBean
import com.syvolin.mall.bean.UserValueNumBean
import com.syvolin.mall.network.StateLiveData
import kotlinx.coroutines.launch

class MallViewModel(private val repo: MallRepo) : ViewModel() {

    /***获取推荐商品***/
    val top4SpuLiveData = StateLiveData<CommodityListBean>()
    fun top4Spu() {
        viewModelScope.launch {
            repo.top4Spu(top4SpuLiveData)
        }
    }

    /***获取商品分类***/
    val categoryListLiveData = StateLiveData<CategoryListBean>()
    fun categoryList() {
        viewModelScope.launch {
            repo.categoryList(categoryListLiveData)
        }
    }

    /***获取商品列表***/
    val spuListLiveData = StateLiveData<SpuListBean>()
    /**
     * pageNum is forwarded unchanged, so the caller keeps the paging state; every page arrives
     * through the same spuListLiveData.
     */
    fun spuList(categoryId: String, spuName: String, pageNum: Int) {
        viewModelScope.launch {
            repo.spuList(categoryId, spuName, pageNum, spuListLiveData)
        }
    }

    /***商品详情***/
    val spuDetailLiveData = StateLiveData<SpuDetailBean>()
    fun spuDetail(categoryId: String) {
        viewModelScope.launch {
            repo.spuDetail(categoryId, spuDetailLiveData)
        }
    }

    /***提交认购订单***/
    val addOrderInfoLiveData = StateLiveData<UserValueNumBean>()
    fun addOrderInfo(
        customerId: String,
        channelId: Int,
        addr: String,
        consigneeName: String,
        consigneePhone: String,
        deliveryType: Int,
        orderDetailList: List<OrderInfo>
    ) {
        // Packs the order into a map keyed by field name, with Any values so strings, ints and the
        // OrderInfo list can sit together; the repository receives the whole map.
        val map = HashMap<String, Any>()
        map.put("customerId", customerId)
        map.put("channelId", channelId)
        map.put("addr", addr)
        map.put("consigneeName", consigneeName)
        map.put("consigneePhone", consigneePhone)
        map.put("deliveryType", deliveryType)
        map.put("orderDetailList", orderDetailList)
        viewModelScope.launch {
            repo.addOrderInfo(map, addOrderInfoLiveData)
        }
    }

    /***订单信息列表***/
    val orderInfoListLiveData = StateLiveData<OrderInfoListBean>()
    fun orderInfoList(deliveryStatus: String, pageNum: Int) {
        viewModelScope.launch {
            repo.orderInfoList(deliveryStatus, pageNum, orderInfoListLiveData)
        }
    }

    /***取消订单***/
    val addCancelLiveData = StateLiveData<Any>()
    fun addCancel(orderInfoId: Int) {
        // Wraps the single id in a one-entry map, as order submission does.
        val map = HashMap<String, Any>()
        map.put("orderInfoId", orderInfoId)
        viewModelScope.launch {
            repo.addCancel(map, addCancelLiveData)
        }
    }

    /***积分***/
    val getTotalPointsLiveData = StateLiveData<TotalPointsBean>()
    fun getTotalPoints() {
        viewModelScope.launch {
            repo.getTotalPoints(getTotalPointsLiveData)
        }
    }

    val getIntegralRuleLiveData = StateLiveData<IntegralRuleBean>()
    fun getIntegralRule() {
        viewModelScope.launch {
            repo.getIntegralRule(getIntegralRuleLiveData)
        }
    }

    companion object {

    }
}
