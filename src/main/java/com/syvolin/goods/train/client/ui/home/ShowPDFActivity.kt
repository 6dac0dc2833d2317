/*
 * Shows a PDF whose address and title arrive as intent extras, handing the address to showPdf for
 * display in the layout's PDF view.
 */
package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.ActivityShowPdfactivityBinding
import com.syvolin.goods.train.client.tools.showPdf

/**
 * 预览 PDF 文件
 */
class ShowPDFActivity : BaseActivity<ActivityShowPdfactivityBinding>() {
    private var url: String? = null
    private var name: String? = null
    override fun requestData() {}

    override fun initData() {
        url = intent.getStringExtra("pdfURL")
        name = intent.getStringExtra("pdfName")
        binding.titleRl.baseTitle.text = name
        // The !! throws if the intent carried no "pdfURL" extra.
        showPdf(url!!, binding.pdfView)
    }
}
