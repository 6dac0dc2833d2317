/*
 * Shows real-time truck locations on a web map loaded in a WebView, with a pop-up for picking a
 * car number, a link to trajectory playback and a 30-second refresh countdown. Car numbers and
 * locations come from PersonalCenterViewModel through LiveData observers set up in requestData.
 * The location list is pushed into the page with getCarListFromAndroid only when both the page has
 * finished loading and data has arrived, and onPageFinished and the location observer each check
 * for the other. Picking a car sends that one car's JSON to getCarInfoFromAndroid, while marker
 * clicks come back from the page through JsKit. When the screen is closed it reports the visit's
 * start time, end time and length.
 */
package com.syvolin.goods.train.client.ui.home

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.google.gson.Gson
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.RealTimeLocationBean
import com.syvolin.goods.train.client.bean.RealTimeLocationBeanItem
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.CarLocationVipTMapLayoutBinding
import com.syvolin.goods.train.client.pop.SelectCarNumberPop
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * vip车辆定位页面
 */
class CarLocationVipTMapAty : BaseActivity<CarLocationVipTMapLayoutBinding>() {
    /**
     * Holds the last car chosen, set either from the pop-up or from a marker click in the page,
     * and passed on as the "carNumber" extra for trajectory playback; empty until one of those
     * happens.
     */
    var selectCarNum = ""
    /**
     * Replaced in full on each real-time location response, and read both when matching a pop-up
     * choice and when the page finishes loading.
     */
    val carInfoList = arrayListOf<RealTimeLocationBeanItem>()
    /**
     * Together with the location observer, this makes sure the list reaches the page whichever of
     * the two finishes second.
     */
    private var isPageLoaded = false
    private var dataFinished = false
    val model: HomeViewModel by viewModel()
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    /**
     * Passed by reference to the pop-up and refilled in place by the car-list observer, so the
     * pop-up shows whatever the last response held when it is opened.
     */
    var selectCarNumBeanItem: ArrayList<SelectCarNumBeanItem> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page loading starts here, so onPageFinished can run before or after the first location
        // response.
        initWebView()
    }

    override fun initData() {
        binding.apply {
            baseTitle.baseTitle.text = "货车定位"
            selectCarNumberTv.setOnClickListener {
                SelectCarNumberPop(
                    this@CarLocationVipTMapAty,
                    selectCarNumberTv,
                    selectCarNumBeanItem
                ) {
                    // A choice is matched to location data by comparing carNumber with carName,
                    // and only the first entry that matches is sent.
                    binding.selectCarNumberTv.text = it.carNumber
                    selectCarNum = it.carNumber
                    binding.searchTrajectoryTv.visibility = View.VISIBLE
                    var isSuccess = false
                    for (carInfoListItem in carInfoList) {
                        if (it.carNumber == carInfoListItem.carName) {
                            isSuccess = true
                            // Posting queues the script call on the WebView's message queue
                            // instead of running it inside the pop-up callback.
                            binding.wvLocate.post {
                                val carInfoList = Gson().toJson(carInfoListItem)
                                binding.wvLocate
                                    .evaluateJavascript(
                                        "javascript:getCarInfoFromAndroid('${carInfoList}')",
                                        null
                                    )
                            }
                            break
                        }
                    }
                    // Shown when no entry in the latest location list has that carName, for
                    // example a car that is in the selectable list but missing from the last
                    // real-time response.
                    if (!isSuccess){
                        Toast.makeText(this@CarLocationVipTMapAty, "暂未获取到该车辆定位信息！", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            //轨迹回放
            searchTrajectoryTv.setOnClickListener {
                // The button that leads here is only made visible in this class after a pop-up
                // choice or a marker click, so selectCarNum has been set by then.
                val intent = Intent(this@CarLocationVipTMapAty, TrackSearchTMapActivity::class.java)
                intent.putExtra("carNumber", selectCarNum)
                startActivity(intent)
            }
        }
        //倒计时三十秒后刷新车辆单位位置
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) {//页面不存在时不执行回调
                    // The shown count drops by one on each tick and wraps from 0 back to 30, so
                    // the display reads 30s, 29s and so on down to 0s, then 30s again.
                    second = if (second == 0) {
                        30
                    } else {
                        second - 1
                    }
                    binding.secondTv.text = "${second}s"
                }
            }

            override fun onFinish() {
                // The timer is restarted before the request is made, so the 30-second cycle never
                // waits for a response; the result comes back through the realTimeLocationLiveData
                // observer registered in requestData.
                countDownTimer?.start()
                isDownTimer = true
                //实时位置
                personalCenterViewModel.realTimeLocation()
            }
        }
        countDownTimer?.start()
    }

    var zoom = 7f

    /**
     * Only the host of this address is used later, to decide which navigations stay inside the
     * WebView.
     */
    private val mapUrl = "https://www.map-service.example/detail/#/beidou/locateMap/"

    @SuppressLint("SetJavaScriptEnabled", "UseKtx")
    private fun initWebView() {
        val webSettings = binding.wvLocate.settings

        // The marker is appended straight onto the existing user agent string, with no separator.
        webSettings.userAgentString = webSettings.userAgentString + "WebViewApp"
        //设置是否支持自动请求无缓存数据
        webSettings.setJavaScriptEnabled(true)
        // LOAD_NO_CACHE makes every page load go to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
//设置是否使用WebView推荐的缩放方案
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)

//设置是否支持缩放
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.displayZoomControls = false

//允许加载file协议的文件
        webSettings.allowFileAccess = true

//控制页面上js的window.open()能否弹出新页面
        webSettings.javaScriptCanOpenWindowsAutomatically = true

//设置WebView是否自动加载图片
        webSettings.loadsImagesAutomatically = true


        webSettings.defaultTextEncodingName = "utf-8"

        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
//5.0以上只允许加载http和https混合内容中的图片等被动内容，不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.wvLocate.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url
                // Only https URLs whose host matches mapUrl's host load in place; any other scheme
                // or host, including http on the same host, is handed to the system with
                // ACTION_VIEW.
                if (url.scheme == "https" && url.host == Uri.parse(mapUrl).host) {
                    view.loadUrl(url.toString()) // 在 WebView 里打开地图服务的链接
                } else {
                    // 其它链接交给系统处理
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: ActivityNotFoundException) {
                        Log.d("WebView", "No activity for $url")
                    }
                }
                // True is returned on both branches because each one has already handled the
                // navigation itself.
                return true
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after each finished page load, so the current list is pushed again
                // after every in-page navigation.
                isPageLoaded = true
                if (carInfoList.size > 0) {
                    binding.wvLocate.post {
                        val carInfoList = Gson().toJson(carInfoList)
                        binding.wvLocate
                            .evaluateJavascript(
                                "javascript:getCarListFromAndroid('${carInfoList}')",
                                null
                            )
                    }
                }
            }
        }

        binding.wvLocate.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                Log.d("WebView", "JS Console: $message (Line: $lineNumber)")
            }
        }

        // Methods marked @JavascriptInterface on JsKit become callable from page scripts as
        // window.android; WebView calls them on a background thread, not the UI thread.
        binding.wvLocate.addJavascriptInterface(JsKit(this), "android")

        // The interface is added before this load, so the first page can already use it.
        binding.wvLocate.loadUrl(mapUrl)
    }

    inner class JsKit(private val context: Context) {

        @JavascriptInterface
        fun getToken() :String{
            // Gives the page the token and ID card type stored in Config, as plain strings.
            return Config.token
        }

        @JavascriptInterface
        fun getIdCardType() :String{
            return Config.idCardType
        }

        @JavascriptInterface
        fun markerClicked(str: String) {
            // Views may only be changed on the UI thread, and this call arrives on the WebView's
            // bridge thread.
            runOnUiThread {
                binding.searchTrajectoryTv.visibility = View.VISIBLE
                // The marker's JSON is parsed into a location item, but only its carName is kept.
                val realTimeLocationBeanItem =
                    Gson().fromJson(str, RealTimeLocationBeanItem::class.java)  // 车辆定位Bean
                selectCarNum = realTimeLocationBeanItem.carName
            }
        }


    }

    override fun requestData() {
        //获取车辆搜索列表
        personalCenterViewModel.selectFrontCarList()
        // LiveData sends its latest value to a newly active observer, so a response that is ready
        // before this line runs is still delivered.
        personalCenterViewModel.selectFrontCarListLiveData.observe(this, object :
            IStateObserver<SelectCarNumBean>(null) {
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null) return
                // The list is cleared and refilled instead of replaced, because the pop-up holds
                // this same list object.
                selectCarNumBeanItem.clear()
                selectCarNumBeanItem.addAll(data)
                // Every entry is reset to unchecked, so no car shows as selected on each reload.
                for (i in 0 until selectCarNumBeanItem.size) {
                    selectCarNumBeanItem[i].isChecked = false
                }
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {}

        })
        //实时位置
        personalCenterViewModel.realTimeLocation()
        // This same observer also receives the refreshes started by the countdown's onFinish.
        personalCenterViewModel.realTimeLocationLiveData.observe(this, object :
            IStateObserver<RealTimeLocationBean>(null) {
            override fun onDataChange(data: RealTimeLocationBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null) return
                carInfoList.clear()
                carInfoList.addAll(data)
                dataFinished = true
                // If the page has not loaded yet, onPageFinished sends the list once it does.
                if (isPageLoaded) {
                    binding.wvLocate.post {
                        val carInfoList = Gson().toJson(carInfoList)
                        binding.wvLocate
                            .evaluateJavascript(
                                "javascript:getCarListFromAndroid('${carInfoList}')",
                                null
                            )
                    }
                }
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {}

        })
    }

    /**
     * Returns a new bitmap drawn through a rotation matrix, with filtering on; for a 90-degree
     * turn, a 100x50 bitmap becomes 50x100.
     */
    fun rotateBitmap(degree: Float, bitmap: Bitmap): Bitmap {
        // 创建新的图片
        val matrix = Matrix()
        matrix.postRotate(degree)
        val resizedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return resizedBitmap
    }

    var second = 30
    private var countDownTimer: CountDownTimer? = null
    private var isDownTimer = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the chain in which onFinish restarts the timer and requests data again.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
    }

    private var startTime = 0L
    private var endTime = 0L

    override fun onStart() {
        super.onStart()
        // Reset on every onStart, so after returning from trajectory playback the reported time
        // counts only from that return.
        startTime = System.currentTimeMillis()
    }

    override fun finish() {
        endTime = System.currentTimeMillis()
        // The length is sent as whole seconds using integer division, so 65400 ms becomes "65".
        personalCenterViewModel.gpsBurpoint(
            getTime(startTime), getTime(endTime),
            ((endTime - startTime) / 1000).toString()
        )
        super.finish()
    }

    /**
     * 时间戳转换为时间
     */
    fun getTime(time: Long): String {
        val date = Date(time)
        // A new formatter is built on each call, using the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
