/*
 * Shows a vehicle's historical track: a spinner picks the car, radio buttons or a time dialog pick
 * the window, and PersonalCenterViewModel returns the trajectory, which fills address and totals
 * views and is passed as JSON to a map page in a WebView. The page and the data can arrive in
 * either order, so isPageLoaded (set by the WebView client) and traceDataBean (set by the
 * observer) let whichever comes second push the JSON. Loading the car list ends by selecting a
 * car, and that selection starts the first trajectory query. A JavaScript bridge lets the page
 * read the token only while its scheme and host match the track map's.
 */
package com.syvolin.goods.train.client.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.gson.Gson
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.bean.VehicleHistoricalTrajectoryBean
import com.syvolin.goods.train.client.databinding.TrackSearchTMapLayoutBinding
import com.syvolin.goods.train.client.dialog.BottomSelectTimeDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackSearchTMapActivity :
    BaseActivity<TrackSearchTMapLayoutBinding>() {

    /**
     * Resolved lazily through Koin and shared by the car list request and every trajectory query.
     */
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    /**
     * Backs the spinner adapter and is refilled in place on each car list response, so a spinner
     * position indexes straight into it.
     */
    var selectCarNumBeanItem = arrayListOf<SelectCarNumBeanItem>()
    /**
     * The digits in the pattern are literal text, so every date formats as midnight, e.g. 05-01
     * 00:00.
     */
    val start = SimpleDateFormat("MM-dd 00:00")
    /**
     * Keeps the real time of day, e.g. 05-01 14:30.
     */
    val end = SimpleDateFormat("MM-dd HH:mm")
    /**
     * Holds "MM-dd HH:mm" text with no year; getToday, getYesterday, getThreeDay and the time
     * dialog write it, and getVehicleHistoricalTrajectory reads it.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Starts as the car passed in the launching intent, which is used to preselect the spinner,
     * and is then replaced by each spinner selection.
     */
    private var carNumber: String? = ""
    /**
     * Set only in onPageFinished and never set back to false, so once the first page has finished,
     * every later trajectory is sent straight to the page.
     */
    private var isPageLoaded = false
    private var dataFinished = false
    /**
     * Last trajectory that had points, or null after an empty response; onPageFinished sends it if
     * the data came before the page.
     */
    private var traceDataBean: VehicleHistoricalTrajectoryBean? = null
    /**
     * Loaded into the WebView at start; isTrackMapPage uses only its scheme and host.
     */
    private val trackMapUrl = "https://www.trackmap.example/detail/#/beidou/trackMap/"
    /**
     * Written from WebView client callbacks and read by the JavaScript bridge, whose methods the
     * WebView calls on a thread of its own.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Compares only scheme and host and ignores path and fragment, so any page on the same https
     * host passes; returns false before the first onPageStarted or when the page has no host.
     */
    private fun isTrackMapPage(): Boolean {
        val url = currentPageUrl ?: return false
        val page = Uri.parse(url)
        val base = Uri.parse(trackMapUrl)
        return page.scheme == base.scheme && page.host != null && page.host == base.host
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.title.baseTitle.text = getString(R.string.trajectoryTitle)
    }

    /**
     * getToday runs before any listener so the first query, fired when the spinner gets its first
     * selection, already has a today window.
     */
    override fun initData() {
        initWebView()
        carNumber = intent.getStringExtra("carNumber")
        getToday()
        // Also fired when getObservice calls setSelection, so every car list load ends in a
        // trajectory query for the chosen car.
        binding.trajectorySelectCarNumSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    carNumber = selectCarNumBeanItem[p2].carNumber
                    getVehicleHistoricalTrajectory()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

        // Checked before the change listener is set, so this initial check starts no query.
        binding.trajectoryTodayRb.isChecked = true
        // Preset ranges rewrite startTime and endTime and query at once; the custom choice only
        // shows the time row and waits for the dialog.
        binding.trajectoryRg.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.trajectory_today_rb -> {
                    binding.selectTimeLl.visibility = View.GONE
                    getToday()
                    getVehicleHistoricalTrajectory()
                }

                R.id.trajectory_yesterday_rb -> {
                    binding.selectTimeLl.visibility = View.GONE
                    getYesterday()
                    getVehicleHistoricalTrajectory()
                }

                R.id.trajectory_three_day_rb -> {
                    binding.selectTimeLl.visibility = View.GONE
                    getThreeDay()
                    getVehicleHistoricalTrajectory()
                }

                R.id.trajectory_diy_day_rb -> {
                    binding.selectTimeLl.visibility = View.VISIBLE
                }
            }
        }

        binding.selectTimeLl.setOnClickListener {
            // Both picked times use the end pattern, so a custom window keeps its hours and
            // minutes, e.g. 05-01 08:15 to 05-02 18:40.
            BottomSelectTimeDialog(this) { st, et ->
                startTime = end.format(st)
                endTime = end.format(et)
                binding.trajectorySelectTimeTv.text = "$startTime-$endTime"
                getVehicleHistoricalTrajectory()
            }
        }

        getObservice()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings: WebSettings = binding.wvTrack.settings
        // Appends a marker to the stock user agent so the page can tell it runs inside this app.
        webSettings.userAgentString = webSettings.userAgentString + "WebViewApp"
        webSettings.javaScriptEnabled = true
        // Exposes the bridge as window.android for the page's scripts.
        binding.wvTrack.addJavascriptInterface(JsCallAndroid(this), "android")
        // Skips the cache so every load fetches the page afresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true      //设置内置的缩放控件
        webSettings.displayZoomControls = false     //隐藏原生的缩放控件
        webSettings.allowFileAccess = true          //允许访问文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true

        // Compatibility mode lets the https page load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        val address = trackMapUrl
        binding.wvTrack.webViewClient = object : WebViewClient() {
            // Loads every navigation inside this WebView, and returning true stops the system from
            // handing it to another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Recorded before the new page's scripts run, so bridge calls from that page are
                // checked against its own URL.
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isPageLoaded = true
                // 页面加载完成后，检查数据是否已准备好
                if (traceDataBean != null) {
                    // Posted to the WebView's queue so the script runs after this callback
                    // returns.
                    binding.wvTrack.post {
                        val json = Gson().toJson(traceDataBean)
                        binding.wvTrack.evaluateJavascript(
                            "javascript:getTraceDataFromAndroid('$json')",
                            null
                        )
                    }
                }
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }
        }


        // Forwards page console output to logcat with its line number.
        binding.wvTrack.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(
                consoleMessage: String,
                lineNumber: Int,
                sourceID: String
            ) {
                Log.d("WebView", "JS Console: $consoleMessage (Line: $lineNumber)")
            }
        }
        binding.wvTrack.loadUrl(address)

    }

    /**
     * Only the car list is requested here; the trajectory follows from the spinner selection it
     * causes.
     */
    override fun requestData() {
        personalCenterViewModel.selectFrontCarList()
    }

    /**
     * 查询行驶轨迹
     */
    fun getVehicleHistoricalTrajectory() {
        // startTime and endTime carry no year, so the current year is prefixed and seconds
        // appended, e.g. 05-01 14:30 becomes the year, a dash, then 05-01 14:30:00.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        showLoading()
        personalCenterViewModel.vehicleHistoricalTrajectory(
            carNumber.toString(), "$year-$startTime:00",
            "$year-$endTime:00"
        )
    }

    /**
     * Both observers are tied to this activity's lifecycle and handle the view model's responses
     * on the main thread.
     */
    fun getObservice() {
        personalCenterViewModel.selectFrontCarListLiveData.observe(this,
            object : IStateObserver<SelectCarNumBean>(null) {
                override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // A null list leaves the previous list and spinner untouched.
                    if (data == null) return
                    selectCarNumBeanItem.clear()
                    selectCarNumBeanItem.addAll(data)
                    // Defaults to the first car when carNumber matches none; if several match, the
                    // last match wins.
                    var idx = 0
                    for (i in 0 until selectCarNumBeanItem.size) {
                        if (carNumber == selectCarNumBeanItem[i].carNumber) {
                            idx = i
                        }
                        selectCarNumBeanItem[i].isChecked = false
                    }
                    val carNumAdapter = ArrayAdapter(
                        this@TrackSearchTMapActivity,
                        R.layout.item_spinner, selectCarNumBeanItem
                    )
                    carNumAdapter.setDropDownViewResource(R.layout.spinner_dropdown_view_main)
                    binding.trajectorySelectCarNumSpinner.adapter = carNumAdapter
                    // Selecting the remembered car fires onItemSelected, which queries its
                    // trajectory.
                    binding.trajectorySelectCarNumSpinner.setSelection(idx)
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(view: View?) {}
            })
        personalCenterViewModel.vehicleHistoricalTrajectoryLiveData.observe(this,
            object : IStateObserver<VehicleHistoricalTrajectoryBean>(null) {
                override fun onDataChange(data: VehicleHistoricalTrajectoryBean?, desc: String) {
                    super.onDataChange(data, desc)
                    hideLoading()
                    // No data or no points empties the views and the map and clears the cached
                    // trajectory, so a page loading later gets nothing stale.
                    if (data == null || data.list.isNullOrEmpty()) {
                        traceDataBean = null
                        clearTrack()
                        return
                    }
                    traceDataBean = data
                    dataFinished = true
                    // 页面已加载，立即发送数据
                    if (isPageLoaded) {
                        binding.wvTrack.post {
                            val json = Gson().toJson(data)
                            binding.wvTrack.evaluateJavascript(
                                "javascript:getTraceDataFromAndroid('$json')",
                                null
                            )
                        }
                    }
                    // Local list of track points, distinct from the field of the same name.
                    val traceDataBean = data.list

                    binding.run {
                        traceDataBean?.let {
                            // An address holding ';' separators shows only its first part with an
                            // expand control; e.g. "A;B" shows "A", expand shows "A;B", collapse
                            // goes back to "A".
                            val startAddressList = it.first().addr?.split(";") ?: emptyList()
                            tvStartExpend.visibility =
                                if (startAddressList.size > 1) View.VISIBLE else View.GONE
                            tvStartCollapse.visibility = View.GONE
                            trajectoryStartAddressTv.text = if (startAddressList.size > 1) {
                                startAddressList.first()
                            } else {
                                it.first().addr ?: ""
                            }

                            // These listeners capture this response's point list and are replaced
                            // on the next response.
                            tvStartExpend.setOnClickListener { _ ->
                                tvStartExpend.visibility = View.GONE
                                tvStartCollapse.visibility = View.VISIBLE
                                trajectoryStartAddressTv.text = it.first().addr ?: ""
                            }
                            tvStartCollapse.setOnClickListener {
                                tvStartExpend.visibility = View.VISIBLE
                                tvStartCollapse.visibility = View.GONE
                                trajectoryStartAddressTv.text = startAddressList.first()
                            }

                            // Same rule for the last point's address.
                            val endAddressList = it.last().addr?.split(";") ?: emptyList()
                            tvEndExpend.visibility =
                                if (endAddressList.size > 1) View.VISIBLE else View.GONE
                            tvEndCollapse.visibility = View.GONE
                            trajectoryEndAddressTv.text = if (endAddressList.size > 1) {
                                endAddressList.first()
                            } else {
                                it.last().addr ?: ""
                            }

                            tvEndExpend.setOnClickListener { _ ->
                                tvEndExpend.visibility = View.GONE
                                tvEndCollapse.visibility = View.VISIBLE
                                trajectoryEndAddressTv.text = it.last().addr ?: ""
                            }
                            tvEndCollapse.setOnClickListener {
                                tvEndExpend.visibility = View.VISIBLE
                                tvEndCollapse.visibility = View.GONE
                                trajectoryEndAddressTv.text = endAddressList.first()
                            }
                        }


                        // Totals change only when countData is present; otherwise the previous
                        // totals stay on screen.
                        data.countData?.let {
                            trajectoryMileTv.text = it.mile ?: ""
                            trajectoryMoveLongTv.text = it.moveLong ?: ""
                            trajectoryAvgMoveTv.text = it.avgMove ?: ""
                        }
                    }
                }

                override fun onDataEmpty() {
                    // Only ends the loading state; addresses, totals and the map keep the previous
                    // track.
                    super.onDataEmpty()
                    hideLoading()
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    hideLoading()
                    // A failed query empties the views and the page track like an empty one, but
                    // traceDataBean keeps its last value.
                    clearTrack()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideLoading()
                    // An error hides only the expand and collapse controls; texts and map keep the
                    // previous track.
                    binding.tvStartExpend.visibility = View.GONE
                    binding.tvStartCollapse.visibility = View.GONE
                    binding.tvEndExpend.visibility = View.GONE
                    binding.tvEndCollapse.visibility = View.GONE
                }

                override fun onReload(view: View?) {}
            })
    }

    /** Empties the addresses and totals and tells a loaded page to drop its track. */
    private fun clearTrack() {
        binding.let {
            it.trajectoryStartAddressTv.text = ""
            it.trajectoryEndAddressTv.text = ""
            it.trajectoryMileTv.text = "0"
            it.trajectoryMoveLongTv.text = "0"
            it.trajectoryAvgMoveTv.text = "0"
            it.tvStartExpend.visibility = View.GONE
            it.tvStartCollapse.visibility = View.GONE
            it.tvEndExpend.visibility = View.GONE
            it.tvEndCollapse.visibility = View.GONE
        }
        // Before the first page load nothing is sent; afterwards the page receives an empty string
        // in place of JSON.
        if (isPageLoaded) {
            binding.wvTrack.post {
                binding.wvTrack.evaluateJavascript(
                    "javascript:getTraceDataFromAndroid('"+"')",
                    null
                )
            }
        }
    }

    /**
     * Midnight today up to now, e.g. 05-01 00:00 to 05-01 14:30.
     */
    fun getToday() {
        val currentCalendar = Calendar.getInstance()
        startTime = start.format(currentCalendar.time)
        endTime = end.format(currentCalendar.time)
        binding.run {
            trajectorySelectTimeTv.text = "$startTime—$endTime"
        }
    }

    fun getYesterday() {
        val currentCalendar = Calendar.getInstance()
        // Both ends use the midnight pattern, giving midnight yesterday to midnight today, e.g.
        // 04-30 00:00 to 05-01 00:00.
        endTime = start.format(currentCalendar.time)
        currentCalendar.add(Calendar.DATE, -1)
        startTime = start.format(currentCalendar.time)
        binding.run {
            trajectorySelectTimeTv.text = "$startTime—$endTime"
        }
    }

    fun getThreeDay() {
        val currentCalendar = Calendar.getInstance()
        endTime = end.format(currentCalendar.time)
        // Going back two days covers today plus the two days before, e.g. 04-29 00:00 to 05-01
        // 14:30.
        currentCalendar.add(Calendar.DATE, -2)
        startTime = start.format(currentCalendar.time)
        binding.run {
            trajectorySelectTimeTv.text = "$startTime—$endTime"
        }
    }

    /**
     * Methods marked JavascriptInterface are callable from page scripts through the name set in
     * initWebView.
     */
    inner class JsCallAndroid(private val context: Context) {
        @JavascriptInterface
        fun getToken(): String? {
            // Returns null to any page whose scheme or host differs from the track map's, so the
            // token is handed out only there.
            if (!isTrackMapPage()) return null
            return Config.token
        }
        @JavascriptInterface
        fun getIdCardType(): String {
            return Config.idCardType
        }
    }
}
