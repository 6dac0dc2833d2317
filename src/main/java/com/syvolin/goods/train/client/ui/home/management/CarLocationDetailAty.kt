/*
 * Shows a truck's position in one of three modes chosen by the locationFlag extra, with the map
 * drawn in a WebView that loads Config.carLocationUrl with the mode, plate, speed and coordinates
 * appended. Demo and unpaid modes fill fixed text and load the page at once. Any other flag asks
 * PersonalCenterViewModel.getBigDipper for the live position. The bigDipperLiveData observer then
 * fills the text, rebuilds url and loads the page, or opens NoReportAty on failure. Unpaid mode
 * sends the plate and payNum to PayTypeAty once the agreement box is ticked, and leaving returns
 * speed, time, address and plate as RESULT_OK data.
 */
package com.syvolin.goods.train.client.ui.home.management

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.BigDipperBean
import com.syvolin.goods.train.client.databinding.AtyCarLocationDetailBinding
import com.syvolin.goods.train.client.dialog.showLoadingDialog
import com.syvolin.goods.train.client.pay.PayTypeAty
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class CarLocationDetailAty : BaseActivity<AtyCarLocationDetailBinding>() {

    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    private lateinit var dialog: showLoadingDialog
    /**
     * Plate, speed and coordinates sent to the page and returned to the caller; each mode fills
     * them, and they stay null in live mode until data arrives.
     */
    private var carNumber:String? = null
    private var flag:String? = null
    private var spd:String? = null
    private var lat:String? = null
    private var lon:String? = null
    private var mCarNumber:String? = null
    private var orderNum:String? = null
    /**
     * Full page address built by the current mode before webUrl runs; webUrl does nothing while it
     * is empty.
     */
    private var url:String = ""
    /**
     * Set to false when the live position request fails.
     */
    private var locFlag:Boolean = true
    private var payNum:String? = null

    override fun initData() {
        flag = intent.getStringExtra("locationFlag")
        mCarNumber = intent.getStringExtra("carNumber")
        payNum = intent.getStringExtra("payNum")
        orderNum = intent.getStringExtra("orderNum")
        dialog = showLoadingDialog(this)
        Log.d("zzzz","locationFlag:${flag}")
        Log.d("zzzz","payNum:${payNum}")
        Log.d("zzzz","mCarNumber:${mCarNumber}")
        Log.d("zzzz","mCarNumber:${orderNum}")
        /**
         * flag 1 表示未缴费 0 表示演示车 2 表示已交费
         */
        if (flag == "0"){
            flag = "0"
            carNumber = "临88888"
            spd = ""
            lat = ""
            lon = ""
            binding.pay.visibility = View.GONE
            binding.carNumber.text = carNumber
            binding.yanShiCar.visibility = View.VISIBLE
            binding.endTime.text = "2023-06-16 12:12"
            binding.address.text = "河北省沧州市南皮县南环西路京奥高速公路西北234米"
            // The query string is appended directly to Config.carLocationUrl with no separator
            // added here; demo mode produces flag=0&carNumber=<fixed plate>&spd=&lat=&lon=.
            url = Config.carLocationUrl + "flag=" + flag + "&carNumber=" + carNumber + "&spd=" + spd + "&lat=" + lat + "&lon=" + lon
            webUrl()
        }else if (flag == "1"){
            flag = "1"
            carNumber = mCarNumber
            spd = ""
            lat = ""
            lon = ""
            binding.carNumber.text = carNumber
            binding.flag.text = "未缴费"
            binding.flag.setBackgroundResource(R.drawable.bg_btn_fillet_ff5624_5)
            binding.yanShiCar.visibility = View.GONE
            // Unpaid mode keeps the pay section visible and hides the data section; for plate P
            // the page gets flag=1&carNumber=P&spd=&lat=&lon=.
            binding.showData.visibility = View.GONE
            url = Config.carLocationUrl + "flag=" + flag + "&carNumber=" + carNumber + "&spd=" + spd + "&lat=" + lat + "&lon=" + lon
            webUrl()
        }else{
            binding.pay.visibility = View.GONE
            binding.yanShiCar.visibility = View.GONE
            binding.carNumber.text = mCarNumber
            binding.flag.visibility = View.GONE
            // Any flag other than "0" or "1", including a missing extra, takes this path;
            // mCarNumber must not be null, and the result arrives through the observer below.
            personalCenterViewModel.getBigDipper(mCarNumber!!,orderNum.toString())
        }

        binding.getPay.setOnClickListener {
            // Payment starts only with the agreement box ticked, and this screen finishes so it is
            // not returned to after paying.
            if (binding.xieYi.isChecked){
                val intent = Intent(this,PayTypeAty::class.java)
                intent.putExtra("carNumber",mCarNumber)
                intent.putExtra("payType","TRUCKPOSITIONING")
                intent.putExtra("payAmount",payNum)
                startActivity(intent)
                finish()
            }else{
                Toast.makeText(this,"请勾选货车协议",0).show()
            }
        }
        binding.xieYiTitle.setOnClickListener {
            startActivity(Intent(this,CarLocationXieYiActivity::class.java))
        }

        // LiveData delivers the latest value once the activity is started, so a reply to the
        // request issued above still reaches this observer although it is registered afterwards.
        personalCenterViewModel.bigDipperLiveData.observe(this,object :IStateObserver<BigDipperBean>(null){
            override fun onDataChange(data: BigDipperBean?, desc: String) {
                super.onDataChange(data, desc)
                binding.pay.visibility = View.GONE
                binding.yanShiCar.visibility = View.GONE
                binding.showData.visibility = View.VISIBLE
                dialog.dialogCancel()
                // From here on flag is "2", so a back press returns the live speed instead of the
                // demo value.
                flag = "2"
                carNumber = data!!.vno
                spd = data!!.spd
                lat = data!!.lat
                lon = data!!.lon
                // offlineState false means online; both states use the same background drawable
                // and differ only in text.
                if (!data.offlineState){
                    binding.flag.text = "在线"
                    binding.flag.setBackgroundResource(R.drawable.bg_text_052c291_5)
                }else{
                    binding.flag.text = "离线"
                    binding.flag.setBackgroundResource(R.drawable.bg_text_052c291_5)
                }

                binding.endTime.text = data!!.utc
                binding.address.text = data!!.adr
                Log.d("zzz","经纬度:${data.lat}====${data!!.lon}")
                url = Config.carLocationUrl + "flag=" + flag + "&carNumber=" + data!!.vno + "&spd=" + data!!.spd + "&lat=" + data!!.lat + "&lon=" + data!!.lon
                webUrl()
            }
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                locFlag = false
                dialog.cancel()
                // The screen is replaced by NoReportAty; type TRUCKPOSITIONING matches none of its
                // named cases, so it shows its default message.
                val intent = Intent(this@CarLocationDetailAty,NoReportAty::class.java)
                intent.putExtra("carNum",mCarNumber)
                intent.putExtra("type","TRUCKPOSITIONING")
                startActivity(intent)
                finish()
            }
            override fun onReload(v: View?) {

            }
        })
        binding.back.setOnClickListener {
            val intent = Intent()
            // Demo mode returns the fixed speed "88"; utc and adr are read back from the shown
            // text, so they carry whatever the current mode wrote there.
            if (flag == "0"){
                intent.putExtra("spd","88")
            }else{
                intent.putExtra("spd",spd)
            }
            intent.putExtra("utc",binding.endTime.text.toString())
            intent.putExtra("adr",binding.address.text.toString())
            intent.putExtra("carNumber",carNumber)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun requestData() {
    }

    /**
     * Loads url, then sets up the WebView and exposes this activity to page scripts under the name
     * android; each call repeats the whole setup, so a new url reloads with the same
     * configuration.
     */
    private fun webUrl(){
        if (url.isNotEmpty()){
            binding.webview.loadUrl(url)
            Log.d("zzz","url:${url}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets the page load mixed http and https content, a setting that exists only from
                // API 21.
                binding.webview.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            }
            //添加点击事件
            binding.webview.addJavascriptInterface(this, "android")
            //WebChromeClient帮助WebView处理Javascript的对话框
            binding.webview.setWebChromeClient(webChromeClient)
            //必须绑定接口，不然不能回调
            binding.webview.setWebViewClient(webViewClient)
            // 获取WebView设置
            val settings = binding.webview.settings
            // 支持JS执行
            settings.javaScriptEnabled = true
            // 不缓存文件
            settings.domStorageEnabled = false


            //支持JS执行web缓存相关
            //最大缓存
            settings.setAppCacheMaxSize((1024 * 1024 * 8).toLong())
            //支持文件读取
            settings.setAllowFileAccess(true)
            //支持App缓存
            settings.setAppCacheEnabled(true)
            //设置缓存路径
            val cacheDirPath = application.cacheDir.absolutePath
            // The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes under the application
            // cache directory, while LOAD_NO_CACHE below still sends page loads to the network.
            settings.setAppCachePath(cacheDirPath)
            //必须设置 否则无法进行H5操作
            settings.databaseEnabled = true
            //不使用缓存
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // 设置出现缩放工具支持缩放
            settings.setSupportZoom(true)
            // 设置是否支持multitouch
            settings.builtInZoomControls = true

            // A WebView keeps only the last client set, so this one replaces webViewClient: http
            // and https links load inside the view, and other schemes go to the system as an
            // ACTION_VIEW intent.
            binding.webview.setWebViewClient(object:WebViewClient() {
                // 如果不设置，则使用手机默认访问网页的浏览器
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith("http:") || url.startsWith("https:")){
                        return false
                    }
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        this@CarLocationDetailAty.startActivity(intent)
                    } catch (e: Exception) {
                        // If no app takes the scheme, the exception is only logged and true is
                        // still returned, so the WebView never tries to load that link itself.
                        Log.e("zzz"," Exception is ==== >>> $e")
                    }
                    return true
                }
            })
        }
    }

    //加载网页的链接，不会拉起系统浏览器
    private val webViewClient: WebViewClient = object : WebViewClient(){

        // Shows the progress bar while a page loads and hides it when loading ends.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            binding.progressbar.visibility = View.VISIBLE
            Log.d("zzzzzz", "正在加载")
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.progressbar.visibility = View.GONE
            Log.d("zzzzzz", "加载完成")

        }

        //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到系统浏览器
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("ansen", "拦截url:$url")
            // Only this exact address is blocked, with a toast; every other url follows the
            // default WebViewClient handling.
            if (url == "http://www.google.com/") {
                Toast.makeText(this@CarLocationDetailAty, "国内不能访问google,拦截该url", Toast.LENGTH_LONG)
                    .show()
                return true //表示我已经处理过了
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    //获取网页标题
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            Log.i("ansen", "网页标题:$title")
        }

        // newProgress runs from 0 to 100 and drives the bar directly; reaching 100 hides it.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            //获取加载进度
            binding.progressbar!!.progress = newProgress
            Log.d("zzzzzz", "正在加载：$newProgress")
            if (newProgress == 100) {
                binding.progressbar!!.visibility = View.GONE
            }
        }

        // alert弹出框
        override fun onJsAlert(
            webView: android.webkit.WebView, url: String,
            message: String, result: JsResult
        ): Boolean {
            val builder = AlertDialog.Builder(webView.context)
            builder.setMessage(message).setPositiveButton("确定",null)
            builder.setCancelable(false)
            builder.create().show()
            // Confirming at once lets the page's alert call return without waiting for the
            // dialog's button.
            result.confirm()
            return true
        }
    }

    //设置返回键;
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.i("ansen", "是否有上一个页面:" + binding.webview.canGoBack())
        // The back key returns the same result as the back button and closes the screen, without
        // first stepping back through pages in the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var intent = Intent()
            if (flag == "0"){
                intent.putExtra("spd","88")
            }else{
                intent.putExtra("spd",spd)
            }
            intent.putExtra("utc",binding.endTime.text.toString())
            intent.putExtra("adr",binding.address.text.toString())
            intent.putExtra("carNumber",carNumber)
            setResult(Activity.RESULT_OK,intent)
            finish()
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView together with the activity frees its resources.
        if (binding.webview != null) {
            var webview = binding.webview
            binding.webview.destroy()
        }
    }

}
