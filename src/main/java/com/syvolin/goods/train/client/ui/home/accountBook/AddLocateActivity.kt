/*
 * Hosts a web form for adding or editing a storage location in the account book and connects it to
 * the view model. initData reads an optional locateData extra, sets up the WebView and loads the
 * form page. When the page finishes loading, any existing location is sent to it as JSON so it can
 * be edited. The page calls back through JsKit: submitData chooses edit or add based on an id, and
 * getCarNum starts a car number fetch whose result is pushed back into the page. The observers set
 * up in requestData show or hide a progress dialog, and they either close the screen with a result
 * code or show the server message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AccountBookLocateAddBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddLocateParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Des:账本-新增库位WebView
 */
class AddLocateActivity : BaseActivity<AccountBookLocateAddBinding>(){
    /**
     * Null when adding a new location; when set, onPageFinished serializes it into the page so the
     * form starts pre-filled.
     */
    private var locateData: LocateBeanData? = null
    private val accountBookViewModel: AccountBookViewModel by viewModel()

    override fun initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.themeColor))
        }
        // Read before the page is loaded so that onPageFinished already has the value to pass to
        // the page.
        locateData = intent.getParcelableExtra("locateData")
        initWebView()
        binding.wvLocate.loadUrl("https://app.example/accountbook/addLocate")

    }

    /**
     * Triggered from the JavaScript bridge; the result arrives later through carNumManageLiveData.
     * The !! throws if Config.userId is null.
     */
    private fun getCarNumList() {
        accountBookViewModel.getCarNumList(Config.userId!!,false)
    }

    override fun requestData() {
        // The observe calls only register lifecycle-bound LiveData observers and return at once;
        // only the loading-state collector keeps its coroutine running while lifecycleScope is
        // active.
        lifecycleScope.launch {
            launch {
                // A true value shows the progress dialog and a false value dismisses it.
                accountBookViewModel.showloadStateFlow.collect {
                    if (it) showProDialog(true) else dissmissProDialog()
                }
            }

            launch {
                accountBookViewModel.addLocateLiveData.observe(this@AddLocateActivity){
                    if (it != null){
                        if (it.code == 200){
                            Toast.makeText(this@AddLocateActivity,"添加成功",Toast.LENGTH_SHORT).show()
                            // An add finishes with result code 2001, while an edit finishes with
                            // RESULT_OK, so the two outcomes return different codes.
                            setResult(2001)
                            finish()
                        }else{
                            // Any code other than 200 shows the server's msg and leaves the screen
                            // open.
                            Toast.makeText(this@AddLocateActivity,it.msg.toString(),Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            launch {
                accountBookViewModel.editLocateLiveData.observe(this@AddLocateActivity){
                    if (it != null){
                        if (it.code == 200){
                            Toast.makeText(this@AddLocateActivity,"修改成功",Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }else{
                            Toast.makeText(this@AddLocateActivity,it.msg.toString(),Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            launch {
                accountBookViewModel.carNumManageLiveData.observe(this@AddLocateActivity){
                    if (it != null && it.code == 200 && it.data != null){
                        // For example, a two-item list becomes a JSON array string placed between
                        // single quotes. It is the only argument to window.getCarNumCallBack, so
                        // the page receives a string, not an object.
                        val list = it.data!!.toMutableList()
                        val toJson = Gson().toJson(list)
                        // The null callback discards the script's return value.
                        binding.wvLocate.evaluateJavascript("javascript:window.getCarNumCallBack('${toJson}')", null)

                    }
                }
            }
        }
    }

    private fun initWebView(){
        // Registered under the name android, so page script can call android.submitData and
        // android.getCarNum; only methods marked @JavascriptInterface are reachable.
        binding.wvLocate.addJavascriptInterface(JsKit(this), "android")
        val webSetting = binding.wvLocate.settings
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.javaScriptEnabled = true
        //设置网页缓存模式
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.useWideViewPort = true
        //设置是否支持概览模式
        webSetting.loadWithOverviewMode = true
        //设置是否支持缩放
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        //设置是否显示缩放工具
        webSetting.displayZoomControls = false
        //设置是否允许访问文件
        webSetting.allowFileAccess = true
        //设置是否允许  JS加载Window打开
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.loadsImagesAutomatically = true
        webSetting.defaultTextEncodingName = "utf-8"
        webSetting.allowContentAccess = true // 是否可访问Content Provider的资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上只允许加载http和https混合页面中的图片等被动内容，不加载http脚本
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }
        binding.wvLocate.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                webView: WebView,
                resourceRequest: WebResourceRequest,
                resourceError: WebResourceError
            ) {
                super.onReceivedError(webView, resourceRequest, resourceError)
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView, resourceRequest: WebResourceRequest
            ): Boolean {
                val uri = resourceRequest.url
                // Only https links to the page's own host are loaded inside this WebView. Because
                // every request returns true, all other links are dropped instead of being opened.
                if (uri.scheme == "https" && uri.host == "app.example") {
                    webView.loadUrl(uri.toString())
                }
                return true
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                super.onPageFinished(webView, url)
                // Runs after every finished load, including reloads, so the edit data is pushed
                // again each time; nothing is sent when adding.
                locateData?.let {data->
                    var toJson = Gson().toJson(data)
                    binding.wvLocate.evaluateJavascript("javascript:window.getEditDataFromAndroid('${toJson}')", null)
                }

            }
        }

        //设置监听
        binding.wvLocate.webChromeClient = object : WebChromeClient() {
            // Forwards page console output to Logcat under the tag WebView.
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                Log.d("WebView", "JS Console: $message (Line: $lineNumber)")

            }
        }

    }


    /**
     * WebView calls these bridge methods on a background thread, not the main thread.
     */
    inner class JsKit(private val context: Context){
        /**
         * 提交库位数据，有id时修改，否则新增
         */
        @JavascriptInterface
        fun submitData(str:String){
            // A non-empty id means an edit; for example, {"id":"12"} calls editLocate, while a
            // missing id or {"id":""} calls addLocate.
            val addParams = Gson().fromJson(str, AddLocateParams::class.java)
            if (addParams.id != null && addParams.id!!.isNotEmpty()){
                accountBookViewModel.editLocate(addParams)
            }else{
                accountBookViewModel.addLocate(addParams)
            }

        }

        /**
         * 获取车牌号列表
         */
        @JavascriptInterface
        fun getCarNum(){
            // Returns nothing to the page; the list comes back asynchronously through
            // window.getCarNumCallBack.
            getCarNumList()
        }

    }
}
