/*
 * Shows a paged, pull-to-refresh list of integral details with their sum, fed by
 * PersonalCenterViewModel's integralDetailsLiveData. initData connects SmartUtils to the swipe
 * layout, RecyclerView and adapter, with this activity as the listener, and then observes the
 * LiveData. The refresh, load-more and reload callbacks set pageNum and call getRequest. The
 * observer then merges each returned page into the shared integralDetailsList. pageNum links each
 * request to its response: page 1 replaces the list and later pages add to it.
 */
package com.syvolin.goods.train.client.ui.personalCenter.integral

import android.view.View
import android.view.WindowManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.adapter.IntegralDetailsAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.IntegralDetailsBean
import com.syvolin.goods.train.client.bean.IntegralDetailsList
import com.syvolin.goods.train.client.databinding.AtyIntegralDetailsBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntegralDetailsActivity :BaseActivity<AtyIntegralDetailsBinding>(),SmartLayoutListener{

    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()

    private lateinit var smart: SmartUtils<IntegralDetailsAdapter.IntegralDetailsHolder>
    private lateinit var adapter: IntegralDetailsAdapter
    /**
     * The adapter receives this same list object, so it is changed in place and the adapter is
     * then notified.
     */
    var integralDetailsList:ArrayList<IntegralDetailsList> = ArrayList()
    /**
     * This is the 1-based page sent with each request, and the observer reads it to decide whether
     * to replace or extend the list.
     */
    private var pageNum = 1

    override fun requestData() {
        getRequest()
    }

    override fun initData() {
        this@IntegralDetailsActivity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        smart= SmartUtils()
        adapter = IntegralDetailsAdapter(this,integralDetailsList)
        smart.setViews(binding.swipeRefresh,binding.integralRV,adapter,this,true)
        personalCenterViewModel.integralDetailsLiveData.observe(this,object : IStateObserver<IntegralDetailsBean>(binding.integralDetailsLL){
            override fun onDataChange(data: IntegralDetailsBean?, desc: String) {
                super.onDataChange(data, desc)
                // Expects data to be non-null here, and the sum is updated from every page
                // response.
                binding.integralSum.text = data!!.sum.toString()
                // A refresh after loading pages 1 to 3 clears all rows, so only the new page 1
                // rows remain.
                if (pageNum == 1){
                    integralDetailsList.clear()
                }
                integralDetailsList.addAll(data.list)
                adapter.notifyDataSetChanged()
                // Ends the refresh or load-more animation, and the empty and failure paths call it
                // too.
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onDataEmpty(data: IntegralDetailsBean?) {
                super.onDataEmpty(data)
                // An empty response may still carry a sum, and the list is left as it is.
                if (data != null){
                    binding.integralSum.text = data.sum.toString()
                }
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onReload(v: View?) {
                pageNum = 1
                getRequest()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                // Undoes the increment from onLoading, so a failure on page 3 sets pageNum back to
                // 2 and the next load-more asks for page 3 again. Page 1 is not decremented.
                if (pageNum > 1) pageNum--
                smart.onOverRefreshAndLoadingMore()
            }
        })
    }

    override fun onOffset(value: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getRequest()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // Incremented before the request, and rolled back if that page fails.
        pageNum++
        getRequest()
    }

    /**
     * Every caller goes through here, so each request uses the current pageNum.
     */
    private fun getRequest(){
        personalCenterViewModel.integralDetails(pageNum)
    }
}
