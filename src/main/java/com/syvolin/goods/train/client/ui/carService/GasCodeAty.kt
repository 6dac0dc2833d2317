/*
 * Shows a membership code page in a WebView and records open and leave events through
 * BuryingPointViewModel. initData stores kolId and the start time, logs the open event and loads
 * the page. When loading finishes, it calls the page's createQrcode with kolId, Config.userId and
 * Config.idCardType. onDestroy reports the time spent in seconds.
 */
package com.syvolin.goods.train.client.ui.carService

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvolin.goods.train.client.BuryingPointViewModel
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyGasCodeBinding
import com.syvolin.goods.train.client.tools.Config
import org.koin.androidx.viewmodel.ext.android.viewModel

class GasCodeAty : BaseActivity<AtyGasCodeBinding>() {
    private var kolId = ""
    private var inDate = 0L
    private val pointViewModel by viewModel<BuryingPointViewModel>()
    override fun initData() {
        // toString turns a missing extra into the text "null".
        kolId = intent.getStringExtra("kolId").toString()
        // The leave event in onDestroy measures elapsed time from this value.
        inDate = System.currentTimeMillis()
        pointViewModel.buryingPoint("打开加油会员码", 0, kolId.toString())
        val userId = Config.userId
        val idCardType = Config.idCardType
        Log.e("用户ID", "---->${userId}")
        binding.baseTitle.baseTitle.text = "会员码"
        binding.webview?.settings?.setJavaScriptEnabled(true)
        // The script is evaluated in onPageFinished so the page's createQrcode is called only
        // after the document has loaded.
        binding.webview?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // 调用 JavaScript 方法
                binding.webview?.evaluateJavascript(
                    "createQrcode('${kolId}','${userId}','${idCardType}')",
                    null
                )
            }
        }

        binding.webview?.loadUrl("https://oil.example#/pages/index/index")
    }

    override fun onDestroy() {
        // Integer division drops the remainder, so a 2500 ms visit reports 2 seconds.
        pointViewModel.buryingPoint("离开加油会员码", (System.currentTimeMillis() - inDate) / 1000, kolId.toString())
        super.onDestroy()
    }

    override fun requestData() {

    }
}
