/*
 * Shows a paged, pull-to-refresh list of mall orders filtered by one logistics status and lets the
 * user cancel an order. Each fetch calls the view model with the status and the current page, and
 * the order-list observer merges the result into the shared list behind the adapter. The page
 * counter is changed before each request and undone on failure. Cancellation goes through a
 * confirm dialog, then its own observer reacts to the result.
 */
package com.syvolin.mall.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.mall.MallViewModel
import com.syvolin.mall.adapter.OrderAdapter
import com.syvolin.mall.base.BaseFragment
import com.syvolin.mall.bean.OrderInfoListBean
import com.syvolin.mall.bean.OrderInfoListData
import com.syvolin.mall.databinding.FgtMallOrderBinding
import com.syvolin.mall.tools.IStateObserver
import com.syvolin.mall.tools.MallOkCancelDialog
import com.syvolin.mall.tools.SmartLayoutListener
import com.syvolin.mall.tools.SmartUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class MallOrderFgt : BaseFragment<FgtMallOrderBinding>(), SmartLayoutListener {


    /**
     * Item count reported by the server, compared with the list size to decide whether another
     * page exists.
     */
    var mTotal = 0

    private var receiveStatus ="" //物流状态 0：待发货 1：已发货
    companion object {
        /**
         * The status goes in the arguments, so a fragment recreated by the system keeps it.
         */
        fun getFgt(receiveStatus: String): Fragment {
            val fgt = MallOrderFgt()
            fgt.arguments = Bundle().apply { putString("receiveStatus", receiveStatus) }
            return fgt
        }
    }

    val mList = ArrayList<OrderInfoListData>()
    lateinit var smart: SmartUtils<OrderAdapter.ViewHolder>

    /**
     * Each time the fragment comes back to the foreground, it reloads from the first page.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        getData()
    }

    override fun requestData() {

    }

    val model: MallViewModel by viewModel()
    override fun initData() {
        receiveStatus = arguments?.getString("receiveStatus") ?: ""
        smart = SmartUtils()
        // The click callback gets an adapter position, which indexes mList to find the order id to
        // cancel.
        val adapter = OrderAdapter(Glide.with(requireContext()), mList) {
            MallOkCancelDialog(requireContext(), "提示", "您确定要取消订单吗？") {
                model.addCancel(mList[it].orderInfoId)
            }
        }
        smart.setViews(binding.orderSrl, binding.orderRv, adapter, this)

        model.orderInfoListLiveData.observe(this, object : IStateObserver<OrderInfoListBean>(binding.orderRl) {
            override fun onDataChange(data: OrderInfoListBean?, desc: String) {
                super.onDataChange(data, desc)
                data ?: return
                // Only a first-page result replaces the list, and later pages are appended.
                if (mPage == 1) mList.clear()
                mList.addAll(data.list)
                mTotal = data.total
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                // Rolls back the increment made in onLoading so the next load-more asks for the
                // same page again.
                if (mPage > 1) mPage--
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onReload(v: View?) {
                mPage = 1
                getData()
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                smart.onOverRefreshAndLoadingMore()
            }

        })

        model.addCancelLiveData.observe(this,  object:IStateObserver<Any>(null){
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                smart.RefreshData()
            }

            override fun onReload(v: View?) {

            }
        })
    }


    var mPage = 1
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getData()
    }

    override fun onOffset(value: Int) {

    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // For example, with a total of 25 and 20 items loaded, it requests page 2. When all 25 are
        // loaded, or when nothing has arrived yet and both values are 0, it stops with no more
        // data.
        if (mTotal != mList!!.size) {
            mPage++
            getData()
        } else smart.noMoreData()
    }


    fun getData() {
        model.orderInfoList(receiveStatus,mPage )
    }
}
