/*
 * Drives a WebView from one HomeViewModel request. requestData asks for the report. The loading
 * flow toggles the progress dialog. The report LiveData either loads the returned address or shows
 * the server's message. Back first walks the WebView's own history before leaving the screen.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.LemonReportBinding
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the claims report of the LemonCha order "orderId", or the sample report without one: the
 * report address comes from the getReport request and opens in the WebView. Opened from the orders
 * ("isFromOrder" true) back goes back there; opened right after paying, back goes to the orders list.
 */
class LemonChaReportActivity : BaseActivity<LemonReportBinding>() {
    private val model: HomeViewModel by viewModel()
    private var orderId = ""
    private var isFromOrder = false

    override fun initData() {
        orderId = intent.getStringExtra("orderId").orEmpty()
        isFromOrder = intent.getBooleanExtra("isFromOrder", false)
        // Enabled before the first loadUrl, so scripts run from the first page shown.
        binding.wvLemonReport.settings.javaScriptEnabled = true
        // Both blocks run inside launchWhenStarted, so the loading flow is collected only while
        // the screen is at least started.
        lifecycleScope.launchWhenStarted {
            launch {
                model.showloadStateFlow.collectLatest {
                    if (it) showProDialog(true)
                    else dissmissProDialog()
                }
            }
            launch {
                model.lemonChaReportFlow.observe(this@LemonChaReportActivity) { report ->
                    report ?: return@observe
                    // A report counts only with code 200 and a non-empty address; anything else,
                    // including a 200 with no data, shows msg or the fallback text.
                    val url = report.data
                    if (report.code == 200 && !url.isNullOrEmpty()) {
                        binding.wvLemonReport.loadUrl(url)
                    } else {
                        Toast.makeText(this@LemonChaReportActivity, report.msg ?: "报告获取失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun requestData() {
        // Without an order (示例报告) the request carries no order id and answers the sample report.
        model.getReport(orderId)
    }

    override fun onBackPressed() {
        if (binding.wvLemonReport.canGoBack()) {
            binding.wvLemonReport.goBack()
            return
        }
        // The orders list is started before super finishes this screen, so the list is what
        // remains on top.
        if (!isFromOrder) {
            startActivity(Intent(this, MassageOrdersActivity::class.java))
        }
        super.onBackPressed()
    }
}
