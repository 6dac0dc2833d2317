/*
 * Shows the user's car browsing history as a paged list with pull-to-refresh, load-more and a
 * clear-all button, and opens a car's detail screen on tap. Every load sends the current pageNum
 * to the view model; the result comes back through the browsingCarLiveData observer, which fills
 * the shared list and refreshes the adapter. Refresh, reload and a successful clear all reset
 * pageNum to 1 before requesting, while load-more raises it. The adapter and the observers share
 * one list instance, so it is only ever mutated in place.
 */
package com.syvolin.goods.train.client.ui.personalCenter.collectionRecording

import android.content.Intent
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.adapter.CarListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.BrowsingCarBean
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.databinding.AtyCarBrowsingBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.ui.home.CarDetailAty
import com.syvolin.goods.train.client.ui.home.NiceCarDetailAty
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarBrowsingAty: BaseActivity<AtyCarBrowsingBinding>(),SmartLayoutListener {


    /**
     * Loads whatever page pageNum holds, which is 1 until a load-more raises it.
     */
    override fun requestData() {
        getRequest()
    }

    lateinit var adapter: CarListAdapter
    lateinit var smart: SmartUtils<CarListAdapter.CarListHolder>

    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    /**
     * The adapter is built on this same instance, so replacing the list instead of clearing and
     * filling it would leave the adapter showing stale rows.
     */
    var browsingCarBeanList: ArrayList<Record> = arrayListOf()


    /**
     * Page counter starting at 1. For example, a refresh asks for page 1, two load-mores then ask
     * for pages 2 and 3, and if page 3 fails the counter drops back to 2.
     */
    var pageNum: Int = 1

    override fun initData() {
        smart = SmartUtils()
        binding.baseTitle.baseRight.text = "一键清除"
        binding.baseTitle.baseTitle.text = "浏览记录"
        binding.baseTitle.baseRight.setOnClickListener {
            // The list is not reloaded here; that happens only once browsingClearLiveData reports
            // a result.
            personalCenterViewModel.browsingClear()
        }

        personalCenterViewModel.browsingCarLiveData.observe(
            this,object : IStateObserver<BrowsingCarBean>(binding.browsingLL){
                override fun onDataChange(data: BrowsingCarBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // Page 1 replaces the rows and later pages append, so page 1 with 10 rows
                    // followed by page 2 with 10 rows shows 20.
                    if (pageNum == 1) {
                        browsingCarBeanList.clear()
                    }
                    browsingCarBeanList.addAll(data!!.list)
                    adapter.notifyDataSetChanged()
                    // Ends whichever spinner is running, refresh or load-more.
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onReload(v: View?) {
                    pageNum = 1
                    getRequest()
                }

                // An empty page 1 clears the list. An empty later page leaves the shown rows as
                // they are and only refreshes the adapter; either way the spinner stops.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    if (pageNum == 1) {
                        browsingCarBeanList.clear()
                    }
                    adapter.notifyDataSetChanged()
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    // Page 1 is never lowered, so pageNum stays at 1 or above.
                    if (pageNum > 1) pageNum--
                    smart.onOverRefreshAndLoadingMore()
                }

            }
        )

        // After clearing the history, reload from the first page
        personalCenterViewModel.browsingClearLiveData.observe(
            this,object : IStateObserver<String>(null) {
                // The state view passed to this observer is null, and reloading does nothing here.
                override fun onReload(v: View?) {
                }

                override fun onDataChange(data: String?, desc: String) {
                   super.onDataChange(data, desc)
                    pageNum = 1
                    getRequest()
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

            }
        )

        // A tap opens NiceCarDetailAty when isNiceCar is 1 and CarDetailAty for any other value,
        // passing the id as a string under "carId".
        adapter = CarListAdapter(
            this,
            browsingCarBeanList
        ) { bean: Record ->
            if (bean.isNiceCar == 1) {
                val intent = Intent(this, NiceCarDetailAty::class.java)
                intent.putExtra("carId", bean.id.toString())
                startActivity(intent)
            } else {
                val intent = Intent(this, CarDetailAty::class.java)
                intent.putExtra("carId", bean.id.toString())
                startActivity(intent)
            }
        }

        // Passing this activity as the listener routes pull-to-refresh to onRefresh and load-more
        // to onLoading.
        smart.setViews(
            binding.swipeRefresh,
            binding.carCollectionRv, adapter, this, true
        )

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getRequest()
    }

    /**
     * The page number is raised before the request. If that page fails, it is rolled back, so the
     * next load-more asks for it again.
     */
    override fun onLoading(refreshLayout: RefreshLayout) {
        pageNum++
        getRequest()
    }

    override fun onOffset(value: Int) {

    }

    /**
     * Every load goes through here with the current pageNum.
     */
    private fun getRequest() {
        personalCenterViewModel.browsingCar(pageNum)
    }
}
