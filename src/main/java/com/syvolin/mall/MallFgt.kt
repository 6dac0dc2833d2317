/*
 * Runs a points mall screen: a strip of top items, category tabs, a paged and searchable product
 * list, and an order dialog for exchanging an item. initData starts the top-item and category
 * loads, binds views, adapters and listeners, and then calls getObserver, which registers the
 * LiveData observers that fill the shared lists topList, titles and spuList and refresh their
 * adapters. Tab selection, search, clearing the search, refresh and load-more all call
 * model.spuList with the shared pageNum and categoryId. Because the list observer reads pageNum to
 * decide whether to replace or append, those fields must be set before each request. Tapping an
 * item requests its detail, whose observer builds a SubmitOrderDialog; submitting it calls
 * addOrderInfo, and the result updates the shown balance, which onResume also reloads.
 */
package com.syvolin.mall

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.mall.adapter.MallAdapter
import com.syvolin.mall.adapter.MallTopAdapter
import com.syvolin.mall.base.BaseFragment
import com.syvolin.mall.bean.CategoryListBean
import com.syvolin.mall.bean.CategoryListBeanItem
import com.syvolin.mall.bean.CommodityListBean
import com.syvolin.mall.bean.CommodityListBeanItem
import com.syvolin.mall.bean.SpuDetailBean
import com.syvolin.mall.bean.SpuListBean
import com.syvolin.mall.bean.TotalPointsBean
import com.syvolin.mall.bean.UserValueNumBean
import com.syvolin.mall.databinding.AtyMallBinding
import com.syvolin.mall.tools.IStateObserver
import com.syvolin.mall.tools.SmartLayoutListener
import com.syvolin.mall.tools.SmartUtils
import com.syvolin.mall.tools.SubmitOrderDialog
import com.syvolin.mall.ui.MyOrderAty
import com.syvolin.mall.ui.RuleAty
import org.koin.androidx.viewmodel.ext.android.viewModel

class MallFgt : BaseFragment<AtyMallBinding>(), SmartLayoutListener {
    /**
     * These fields live in the companion object, so they are shared by every MallFgt instance and
     * hold whatever the latest getFgt call wrote.
     */
    companion object {
        var channelId: Int = 0

        var channelExchangeUnit: String = ""

        var baseURL: String = ""

        var customerId: String = ""
        /**
         * Writes the four setup values into the shared companion fields rather than into the new
         * fragment, so a later call changes them for existing instances too; only showBack is
         * stored per instance.
         */
        fun getFgt(
            channelId1: Int,
            channelExchangeUnit1: String,
            baseURL1: String,
            customerId1: String,
            showBack: Boolean = false
        ): Fragment {
            val fgt = MallFgt()
            channelId = channelId1
            channelExchangeUnit = channelExchangeUnit1
            baseURL = baseURL1
            customerId = customerId1
            fgt.showBackImg = showBack
            return fgt
        }
    }

    private var showBackImg = false
    private lateinit var glide: RequestManager
    private var orderDialog: SubmitOrderDialog? = null
    private lateinit var topAdapter: MallTopAdapter
    /**
     * One-based page of the product list. Tab selection, search, clearing the search and refresh
     * reset it to 1, and onLoading increments it; the list observers treat 1 as "replace the list"
     * and anything else as "append".
     */
    var pageNum: Int = 1
    var categoryId = ""
    /**
     * Total item count reported by the last list response; onLoading compares it with spuList.size
     * to decide whether another page exists.
     */
    var mTotal = 0
    lateinit var mallAdapter: MallAdapter
    val mList = arrayListOf<String>()
    val topList = arrayListOf<CommodityListBeanItem>()
    /**
     * Items are nullable, so the adapter click handler only requests a detail for non-null
     * entries.
     */
    val spuList = arrayListOf<CommodityListBeanItem?>()
    /**
     * Index 0 is the locally added first entry and the rest come from the server, in the same
     * order as the tabs, so a tab position indexes straight into this list.
     */
    val titles = arrayListOf<CategoryListBeanItem>()
    lateinit var smart: SmartUtils<MallAdapter.ViewHolder>
    val model: MallViewModel by viewModel()

    override fun requestData() {
    }

    /**
     * getObserver runs last, after glide, smart and both adapters exist, because the observers use
     * all of them.
     */
    override fun initData() {
        model.top4Spu()
        model.categoryList()
        glide = Glide.with(requireActivity())
        smart = SmartUtils()
        val binding = this.binding

        if (showBackImg) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.titleRightOrderTv.text = "我的订单"
        binding.mallValueTitle.text = "我的" + channelExchangeUnit
        binding.mallValueGz.text = channelExchangeUnit + "规则"
        // The callback receives the tapped position and requests the detail for that top item's
        // spuId.
        topAdapter = MallTopAdapter(glide, topList) {
            model.spuDetail(topList[it].spuId)
        }
        binding.mallTopRv.adapter = topAdapter
        mallAdapter = MallAdapter(glide, spuList) { position ->
            spuList[position]?.let { model.spuDetail(it.spuId) }
        }
        // Passing this as the listener routes pull-to-refresh and load-more to onRefresh and
        // onLoading below.
        smart.setViews(binding.mallSrl, binding.infoRecy, mallAdapter, this)
        binding.titleRightOrderTv.setOnClickListener {
            startActivity(Intent(requireActivity(), MyOrderAty::class.java))
        }
        binding.mallValueGz.setOnClickListener {
            startActivity(Intent(requireActivity(), RuleAty::class.java))
        }
        // Lets the first selection, which happens when the tabs are first built, skip collapsing
        // the app bar; every later selection collapses it.
        var isFirst = true
        binding.mallTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //默认会执行一遍
                if (!isFirst) {
                    binding.appbarlayout.setExpanded(false, true)
                }
                isFirst = false
                setTabTextSize(true, tab)
                pageNum = 1
                // Starting a new category always restarts at page 1 with no search text.
                categoryId = titles[tab!!.position].categoryId
                model.spuList(categoryId, "", pageNum)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Log.e("xxxTab", "------>${(tab?.customView as TextView).text}")
                setTabTextSize(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }
        })

        // Only the IME search action is handled and consumed (true); other actions return false
        // and are left to the default handling.
        binding.searchEt.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                val inputManager: InputMethodManager =
                    requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                val content = binding.searchEt.text.toString()
                pageNum = 1
                // A search is sent with an empty categoryId, so the typed text is the only filter
                // passed.
                categoryId = ""
                model.spuList(categoryId, content, pageNum)
                true
            } else {
                false
            }
        }
        binding.mailOpenSearchTv.setOnClickListener {
            binding.tabsRl.isVisible = false
            binding.searchRl.isVisible = true
        }
        // Restores the tab bar and reloads the first category at page 1; if the categories have
        // not arrived yet, no request is made.
        binding.clearSearchImg.setOnClickListener {
            binding.tabsRl.isVisible = true
            binding.searchRl.isVisible = false
            binding.searchEt.setText("")
            //默认选中第一个
            binding.mallTab.getTabAt(0)?.select()
            if (titles.isNotEmpty()) {
                categoryId = titles[0].categoryId
                pageNum = 1
                model.spuList(categoryId, spuName = "", pageNum)
            }
        }

        getObserver()

    }

    /**
     * Reloads the balance every time the fragment resumes, for example after coming back from the
     * orders or rules screen.
     */
    override fun onResume() {
        super.onResume()
        Log.e("shangcheng", "------>进来了")
        model.getTotalPoints()
    }

    fun getObserver() {
        model.top4SpuLiveData.observe(this, object : IStateObserver<CommodityListBean>(null) {
            override fun onDataChange(data: CommodityListBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null or empty response leaves the previous top items on screen.
                if (data == null || data.isEmpty()) {
                    return
                }
                topList.clear()
                topList.addAll(data)
                topAdapter.notifyDataSetChanged()
            }

            override fun onReload(v: View?) {}
        })
        model.categoryListLiveData.observe(this, object : IStateObserver<CategoryListBean>(null) {
            override fun onDataChange(data: CategoryListBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null) {
                    return
                }
                // Rebuilds titles and all tabs on every response. Adding the first tab to an empty
                // TabLayout selects it, which fires onTabSelected and loads page 1 of titles[0].
                titles.clear()
                titles.add(CategoryListBeanItem(categoryName = "全部"))
                titles.addAll(data)
                binding.mallTab.removeAllTabs()
                for (i in 0 until titles.size) {
                    val tab = binding.mallTab.newTab().apply {
                        customView = TextView(requireActivity()).apply {
                            // The first tab starts bold and dark, matching the style
                            // setTabTextSize(true) gives a selected tab.
                            typeface = if (i == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                            text = titles[i].categoryName
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    if (i == 0) R.color.color_333333 else R.color.color_666666
                                )
                            )
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }

                    binding.mallTab.addTab(tab)
                }
            }

            override fun onReload(v: View?) {}
        })
        model.spuListLiveData.observe(this, object : IStateObserver<SpuListBean>(binding.mallRl) {
            override fun onDataChange(data: SpuListBean?, desc: String) {
                super.onDataChange(data, desc)
                val list = data?.list
                if (data == null || list.isNullOrEmpty()) {
                    return
                }
                // Page 1 replaces the list and later pages append. Example: page 1 returns 10
                // items, leaving 10; onLoading then asks for page 2, and 10 more make 20.
                if (pageNum == 1) {
                    spuList.clear()
                }
                spuList.addAll(list)
                mTotal = data.total
                mallAdapter.notifyDataSetChanged()
                // Ends the refresh or load-more state of the layout managed by smart.
                smart.onOverRefreshAndLoadingMore()
            }

            // On page 1 the list is cleared, so a search or category with no results shows an
            // empty list; on later pages the items already shown are kept.
            override fun onDataEmpty() {
                super.onDataEmpty()
                if (pageNum == 1) {
                    spuList.clear()
                }
                mallAdapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onReload(v: View?) {}
        })

        model.spuDetailLiveData.observe(this, object : IStateObserver<SpuDetailBean>(null) {
            override fun onDataChange(data: SpuDetailBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null) {
                    return
                }
                // A new dialog is built for each detail response and kept in orderDialog so the
                // order result can dismiss it. Its callback sends the entered consignee, address,
                // delivery type and order lines, together with the shared customerId and
                // channelId, to addOrderInfo.
                orderDialog = SubmitOrderDialog(
                    requireActivity(),
                    data,
                    glide
                ) { consigneeName: String, consigneePhone: String, addr: String, deliveryType: Int, mList: List<OrderInfo> ->
                    model.addOrderInfo(
                        customerId, channelId, addr, consigneeName,
                        consigneePhone, deliveryType, mList
                    )
                }
            }

            override fun onReload(v: View?) {}
        })

        model.addOrderInfoLiveData.observe(this, object : IStateObserver<UserValueNumBean>(null) {
            override fun onDataChange(data: UserValueNumBean?, desc: String) {
                super.onDataChange(data, desc)
                // On success the dialog is dismissed, a toast is shown, and the balance text is
                // set from the value in the response.
                if (orderDialog != null) {
                    orderDialog?.dissmissDialog()
                }
                Toast.makeText(requireActivity(), "兑换成功", Toast.LENGTH_SHORT).show()
                binding.valueTotalTv.text = data?.value.toString()
            }

            override fun onReload(v: View?) {}

            // On failure the server message is shown and the dialog stays as it is.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
            }
        })

        model.getTotalPointsLiveData.observe(this, object : IStateObserver<TotalPointsBean>(null) {
            override fun onDataChange(data: TotalPointsBean?, desc: String) {
                super.onDataChange(data, desc)
                Log.e("shangcheng", "------>$data---->${data?.totalPoints}")
                // A null response leaves the shown balance unchanged.
                data?.let {
                    binding.valueTotalTv.text = it.totalPoints
                }
            }

            override fun onReload(v: View?) {}
        })
    }

    /**
     * Restyles a tab's custom TextView. Selected and unselected tabs share the 16dp size and
     * differ only in typeface and color. It expects the tab to carry a TextView as its custom
     * view, as every tab built in the category observer does.
     */
    fun setTabTextSize(select: Boolean, tabFirst: TabLayout.Tab?) {
        (tabFirst?.customView as TextView).apply {
            typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (select) R.color.color_333333 else R.color.color_666666
                )
            )
            gravity = Gravity.CENTER_HORIZONTAL
            text = (tabFirst.customView as TextView).text
        }
        Log.e("neirong", "$select----->${(tabFirst.customView as TextView).text}")
    }

    /**
     * Going back to page 1 makes the list observer replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Refresh and load-more reuse the current categoryId and the text in the search box.
        model.spuList(categoryId, binding.searchEt.text.toString(), pageNum)
    }

    /**
     * Example: with 20 items shown and a total of 20, this signals that no more data exists; with
     * a total of 25, it asks for the next page.
     */
    override fun onLoading(refreshLayout: RefreshLayout) {
        if (spuList.size == mTotal) {
            smart.noMoreData()
        } else {
            pageNum++
            model.spuList(categoryId, spuName = binding.searchEt.text.toString(), pageNum)
        }
    }

    override fun onOffset(offset: Int) {

    }

}
