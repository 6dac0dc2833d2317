/*
 * Hosts a web statistics page in a WebView and relays account-book data between it and
 * AccountBookViewModel. The page calls the "android" bridge (JsKit) to ask for team members, car
 * numbers, locations or statistics, and each request goes to the view model. The fragment observes
 * the view model's results and pushes each one back into the page by calling a matching window
 * function with the data as a JSON string. Pull-to-refresh and a flag set elsewhere in Config both
 * trigger a team-member reload, and the page can switch pull-to-refresh on or off.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.content.Context
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.databinding.AccountBookStatisBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatisticsFragment : BaseFragment<AccountBookStatisBinding>() {
    /**
     * Supplied by Koin, and shared by every observer and bridge call in this fragment.
     */
    private val accountBookViewModel: AccountBookViewModel by viewModel()

    override fun initData() {
        initWebView()
        // The bridge is attached in initWebView first, so the page can already call "android"
        // while it loads.
        binding.wvStatis.loadUrl("https://bookkeeping.example/accountbook/statistic")

        dataReceive()
        binding.swipeRefresh.setOnRefreshListener {
            getTeamMember()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one change triggers only one reload, not one
        // per resume.
        if (Config.isCarNumOrLocateChange()) {
            Config.setCarNumOrLocateChange(false)
            getTeamMember()
        }
    }

    private fun dataReceive() {
        lifecycleScope.launch {
            launch {
                accountBookViewModel.teamMemberLiveData.observe(this@StatisticsFragment) {
                    // The refresh spinner stops on every result, including null or failed ones, so
                    // a failed reload never leaves it spinning.
                    binding.swipeRefresh.finishRefresh()
                    if (it != null) {
                        if (it.code == 200 && it.data != null) {
                            val json = Gson().toJson(it.data)
                            binding.wvStatis.run {
                                // The data is JSON-encoded twice: a list [{"a":1}] becomes the
                                // text [{"a":1}], and the second toJson turns that text into the
                                // JS string literal "[{\"a\":1}]", so the page receives a string
                                // that it must parse itself.
                                evaluateJavascript("javascript:window.getMemberFromAndroid(${Gson().toJson(json)})", null)
                            }
                        }
                    }
                }
            }

            launch {
                accountBookViewModel.carNumManageLiveData.observe(this@StatisticsFragment) {
                    if (it != null && it.code == 200 && it.data != null) {
                        val carList = it.data!!.toMutableList()
                        // The entry goes in at index 0 on a copy of the data, so it always comes
                        // first and the view model's list is left as it was.
                        carList.add(0, CarData("我的记账", clientUserId = "")) // 安卓默认添加一个
                        val json = Gson().toJson(carList)
                        binding.wvStatis.evaluateJavascript("javascript:window.getCarListFromAndroid(${Gson().toJson(json)})", null)
                    }
                }
            }

            launch {
                accountBookViewModel.locateListLiveData.observe(this@StatisticsFragment) {
                    if (it != null && it.code == 200 && it.data != null) {
                        val json = Gson().toJson(it.data)
                        binding.wvStatis.run {
                            evaluateJavascript("javascript:window.getLocateFromAndroid(${Gson().toJson(json)})", null)
                        }
                    }
                }
            }

            launch {
                // 显示或隐藏 web 端的提示
                accountBookViewModel.webToastFlow.collectLatest {
                    // True shows the page's toast and false hides it. collectLatest drops a
                    // pending value when a newer one arrives.
                    if (it)
                        binding.wvStatis.evaluateJavascript("javascript:window.showWebToast()", null)
                    else if (!it)
                        binding.wvStatis.evaluateJavascript("javascript:window.hideWebToast()", null)
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            accountBookViewModel.statisLiveData.observe(this@StatisticsFragment) {
                if (it != null) {
                    // A non-200 code shows the server message. A 200 result with null data shows a
                    // fixed toast rather than calling the page.
                    if (it.code != 200) {
                        Toast.makeText(requireActivity(), it.msg.toString(), Toast.LENGTH_SHORT).show()
                    }else
                    if (it.data != null) {
                        val json = Gson().toJson(it.data)
                        binding.wvStatis.evaluateJavascript("javascript:window.getStatisDataFromAndroid(${Gson().toJson(json)})", null)
                    }else Toast.makeText(requireActivity(), "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun getTeamMember() {
        accountBookViewModel.getTeamMemberList(false)
    }

    private fun getLocate(clientUserId: String) {
        accountBookViewModel.getLocateList(clientUserId, false)
    }

    private fun getCarList(clientUserId: String) {
        accountBookViewModel.getCarNumList(clientUserId, false)
    }

    private fun getAccountStatisData(str: String) {
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        // The page must send a flat JSON object of string values, for example {"k":"v"}, which
        // becomes the request map for statistics.
        val map = Gson().fromJson<HashMap<String, String>>(str, type)
        accountBookViewModel.statistics(map)
    }

    inner class JsKit(private val context: Context) {
        @JavascriptInterface
        fun getCarNumList(clientUserId: String) {
            getCarList(clientUserId)
        }

        @JavascriptInterface
        fun getLocateList(clientUserId: String) {
            getLocate(clientUserId)
        }

        @JavascriptInterface
        fun getTeamMemberList() {
            getTeamMember()
        }

        @JavascriptInterface
        fun getStatisData(str: String) {
            getAccountStatisData(str)
        }

        @JavascriptInterface
        fun setRefreshable(ableRefresh: Boolean) {
            // Lets the page turn off pull-to-refresh, for example while the user scrolls content
            // inside the page.
            binding.swipeRefresh.setEnableRefresh(ableRefresh)
        }
    }

    private fun initWebView() {
        binding.wvStatis.run {
            addJavascriptInterface(JsKit(requireActivity()), "android")

            with(this.settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                // With no cache, each load fetches the page from the network again.
                cacheMode = WebSettings.LOAD_NO_CACHE
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(false)
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                allowFileAccess = true
                allowContentAccess = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Mixed-content mode is set only on API 21 and above, where the setting
                    // exists.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }

            // Only the statistics page's own https host opens here, where the bridge is attached.
            webViewClient = object : WebViewClient() {
                // Returning true cancels the navigation. For example, an http link to the same
                // host, or any other host, stays on the current page.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                    !(request.url.scheme == "https" && request.url.host == "bookkeeping.example")
            }
            webChromeClient = object : WebChromeClient() {}
        }
    }
}
