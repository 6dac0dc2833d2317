/*
 * Shows a paged, pull-to-refresh list of orders filtered by a receive status, and lets the user
 * open an order, cancel it, rate it or open its report. Each request goes through
 * PersonalCenterViewModel.orderList with receiveStatus and pageNum. Results come back through
 * orderListLiveData, whose observer replaces the list on page 1 or appends to it on later pages,
 * redraws the adapter and ends the SmartUtils refresh or load-more state. pageNum is the shared
 * state. onResume, onRefresh, reload and a successful cancel reset it to 1, onLoading raises it,
 * and a failed request lowers it again.
 */
package com.syvolin.goods.train.client.ui.personalCenter.massageOrders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.OrderAdapter
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.OrderList
import com.syvolin.goods.train.client.bean.OrderListBean
import com.syvolin.goods.train.client.databinding.FgtOrderBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaReportActivity
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderFgt : BaseFragment<FgtOrderBinding>(), SmartLayoutListener {
    /**
     * Read from the arguments that getFgt sets, and sent with every order list request to filter
     * the list.
     */
    var receiveStatus: Int = 0

    private lateinit var adapter: OrderAdapter
    private lateinit var smart: SmartUtils<OrderAdapter.OrderHolder>
    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    private val model: HomeViewModel by viewModel()

    /**
     * Rows shown by the adapter; this class only clears and appends to this list in place and
     * never reassigns it, so the list handed to OrderAdapter is the one that changes.
     */
    var orderListBean = arrayListOf<OrderList>()
    /**
     * Page to ask for next, starting at 1; after two load-mores it is 3, and if that request fails
     * onFailed brings it back to 2.
     */
    private var pageNum = 1
    companion object {
        /**
         * receiveStatus goes in the arguments, so a fragment the system recreates keeps its filter.
         */
        fun getFgt(receiveStatus: Int): Fragment {
            val f = OrderFgt()
            f.arguments = Bundle().apply { putInt("receiveStatus", receiveStatus) }
            return f
        }
    }

    override fun initData() {
        // Falls back to 0 when the fragment has no arguments.
        receiveStatus = arguments?.getInt("receiveStatus") ?: 0
        smart = SmartUtils()
        personalCenterViewModel.orderListLiveData.observe(this,
            object : IStateObserver<OrderListBean>(binding.orderLl) {
                override fun onReload(v: View?) {
                    pageNum = 1
                    getRequest()
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    // Only a load-more page is rolled back; a failed page-1 request leaves pageNum
                    // at 1.
                    if (pageNum > 1) pageNum--
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onDataChange(data: OrderListBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // A page-1 result replaces everything; after pages 1 to 3 were shown, a
                    // refresh leaves only the new page 1 rows.
                    if (pageNum==1){
                        orderListBean.clear()
                    }
                    orderListBean.addAll(data!!.list)
                    adapter.notifyDataSetChanged()
                    smart.onOverRefreshAndLoadingMore()
                }

                // An empty result leaves orderListBean as it was and only ends the refresh or
                // loading state.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    smart.onOverRefreshAndLoadingMore()
                }
            })
        // The click callback receives the clicked view p and its order b, and the action is chosen
        // by the view id.
        adapter = OrderAdapter(context as Activity, orderListBean) { p, b ->
            when (p.id) {
                R.id.order_ll -> {
                    var intent = Intent(context, OrderDetailActivity::class.java)
                    intent.putExtra("orderBean", b)
                    startActivity(intent)
                }
                R.id.orderButton -> {
                    // Status 0 asks for confirmation before cancelling and status 2 opens
                    // ScoreActivity; any other status does nothing on this button.
                    when (b.status) {
                        0 -> {
                            //取消订单
                            OkCancelDialog(
                                context as Activity,
                                "是否要取消此订单",
                                click = {
                                    personalCenterViewModel.cancelOrder(b.id)
                                })
                        }
                        2 -> {
                            //评分
                            val intent = Intent(context, ScoreActivity::class.java)
                            intent.putExtra("orderId", b.id)
                            startActivity(intent)
                        }
                    }

                }
                R.id.tv_order_pay -> {
                    val intent = Intent(context, LemonChaReportActivity::class.java)
                    // The report screen gets the id as a string, while ScoreActivity gets b.id as
                    // it is.
                    intent.putExtra("orderId", b.id.toString())
                    intent.putExtra("isFromOrder", true)
                    startActivity(intent)
                }
            }

        }
        // Binds the refresh layout and list to the adapter with this fragment as listener, so pull
        // and load-more reach onRefresh and onLoading.
        smart.setViews(binding.swipeRefresh, binding.orderRv, adapter, this, false)

        // The cancel result has no state view of its own, so only a success is acted on, with a
        // toast and a reload.
        personalCenterViewModel.cancelOrderLiveData.observe(this,
            object : IStateObserver<String>(null) {
                override fun onReload(v: View?) {

                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show()
                    // The list is rebuilt from page 1, so after load-more no page is appended twice.
                    pageNum = 1
                    getRequest()
                }

            })

        // Shows and hides the progress dialog from the PersonalCenterViewModel loading flow,
        // collected only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            launch {
                personalCenterViewModel.loadingStateFlow.collectLatest {
                    if (it) {
                        showProDialog(true)
                    } else {
                        dissmissProDialog()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from detail, score or report screens, and
        // rebuilds the list from page 1, so no page already shown is appended again.
        pageNum = 1
        getRequest()
    }

    override fun onOffset(value: Int) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getRequest()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and is rolled back in onFailed, so a failed
        // load-more is asked for again on the next attempt.
        pageNum++
        getRequest()
    }

    private fun getRequest() {

        // Every list request sends the current filter together with the current page.
        personalCenterViewModel.orderList(receiveStatus, pageNum)
    }
}
