/*
 * Fetches the URL asynchronously with a new OkHttpClient and reads the whole body into memory.
 * Both OkHttp callbacks run off the main thread, so every toast and the PDFView load are posted
 * onto the view's thread.
 */
package com.syvolin.goods.train.client.tools

import android.widget.Toast
import com.github.barteksc.pdfviewer.PDFView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Downloads the PDF at url and shows it in pdfView once all of it has arrived; a failed download
 * leaves the view empty and shows a toast.
 */
fun showPdf(url: String, pdfView: PDFView) {
    val request = Request.Builder().url(url).build()
    OkHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            pdfView.post { Toast.makeText(pdfView.context, "文件加载失败", Toast.LENGTH_SHORT).show() }
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response; a non-2xx status or a missing body yields null, which leads
            // to the failure toast.
            val bytes = response.use { if (it.isSuccessful) it.body?.bytes() else null }
            pdfView.post {
                if (bytes == null) {
                    Toast.makeText(pdfView.context, "文件加载失败", Toast.LENGTH_SHORT).show()
                } else {
                    // The PDF is rendered only from the complete byte array, never while it is
                    // still streaming.
                    pdfView.fromBytes(bytes).load()
                }
            }
        }
    })
}
