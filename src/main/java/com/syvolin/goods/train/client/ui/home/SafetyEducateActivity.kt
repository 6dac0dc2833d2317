/*
 * The page runs with JavaScript and DOM storage on. WebChromeClient's custom-view callbacks swap
 * the WebView for the full-screen container and back. Back presses first leave full screen, then
 * go back in the page history, and only then close the activity.
 */
package com.syvolin.goods.train.client.ui.home

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvolin.goods.train.client.BuildConfig
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.SafetyEduLayoutBinding

/**
 * 司机安全知识学习: the H5 learning pages in a WebView; a video the page plays full screen is moved
 * into fullscreenContainer until it leaves full screen.
 */
class SafetyEducateActivity : BaseActivity<SafetyEduLayoutBinding>() {
    /**
     * Non-null only while a page video is in full screen.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun initData() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps links opening inside this WebView instead of going to a
        // browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                customView = view
                customViewCallback = callback
                binding.fullscreenContainer.addView(view)
                binding.fullscreenContainer.visibility = View.VISIBLE
                // The WebView is hidden while the full-screen view is shown.
                binding.webView.visibility = View.GONE
            }

            override fun onHideCustomView() {
                hideCustomView()
            }
        }
        binding.webView.loadUrl(BuildConfig.H5URL)
    }

    override fun requestData() {
    }

    private fun hideCustomView() {
        // Does nothing when no full-screen view is shown, so repeated calls are harmless.
        customView ?: return
        binding.fullscreenContainer.removeView(customView)
        binding.fullscreenContainer.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        // Tells the WebView the full-screen view is gone, then drops both references so back
        // presses go to the page again.
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
    }

    override fun onBackPressed() {
        // Order matters: leave full screen first, then go back in page history, and only then
        // close the activity.
        when {
            customView != null -> hideCustomView()
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> super.onBackPressed()
        }
    }
}
