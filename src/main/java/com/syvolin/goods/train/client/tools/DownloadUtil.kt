/*
 * Downloads a file over HTTP with OkHttp and writes it under a fixed folder on external storage,
 * reporting progress, success or failure to an OnDownloadListener. download enqueues the call, so
 * every listener method runs on OkHttp's background thread, not the main thread. The save folder
 * and file name are public vars read only when the response arrives, so changes made before then
 * take effect.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil {
    private val okHttpClient: OkHttpClient
    val TAG: String = javaClass.simpleName
    /**
     * The target file is this path plus an apk/ subfolder plus DEFAULT_APK_NAME; each download
     * overwrites any earlier file of that name.
     */
    var DEFAULT_SAVE_APK_PATH: String = Environment.getExternalStorageDirectory().toString() + File.separator + "xxx.xxx.xxx" + File.separator
    var DEFAULT_APK_NAME: String = "app.apk"
    private var context: Context? = null

    interface OnDownloadListener {
        //下载成功
        fun onDownloadSuccess(file: File)

        //下载进度
        fun onDownloading(progress: Int)

        //下载失败
        fun onDownloadFailed()
    }

    init {
        okHttpClient = OkHttpClient()
    }

    fun download(context: Context?, url: String?, listener: OnDownloadListener) {
        this.context = context
        val request: Request
        val builder: Request.Builder = Request.Builder()
        request = builder.url(url!!).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                listener.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                val buf = ByteArray(2048)
                var length = 0
                var fos: FileOutputStream? = null
                try {
                    `is` = response.body?.byteStream()
                    // A missing body makes the !! throw, and the catch below turns that into
                    // onDownloadFailed.
                    val total = response.body?.contentLength()!!
                    val file = File(
                        DEFAULT_SAVE_APK_PATH,
                        "apk/"
                    )
                    if (!file.mkdirs()) {
                        file.createNewFile()
                    }
                    //下载到指定路径
                    val newFile = File(file.absoluteFile, DEFAULT_APK_NAME)
                    Log.w(TAG, "最终路径：$newFile")
                    fos = FileOutputStream(newFile)
                    var sum: Long = 0
                    while (`is`!!.read(buf).also { length = it } != -1) {
                        fos.write(buf, 0, length)
                        sum += length.toLong()
                        // Percent of total bytes: after 1024 of 4096 bytes, 1024 * 1.0f / 4096 *
                        // 100 gives 25. onDownloading fires once per 2048-byte chunk, so the same
                        // percent can be reported more than once.
                        val progress = (sum * 1.0f / total * 100).toInt()
                        //下载中
                        listener.onDownloading(progress)
                    }
                    fos.flush()
                    //下载完成！！！
                    listener.onDownloadSuccess(newFile)
                } catch (e: Exception) {
                    // Any exception while reading or writing lands here, and a partly written file
                    // stays on disk.
                    listener.onDownloadFailed()
                } finally {
                    // Both streams are closed whether the copy succeeded or failed.
                    try {
                        `is`?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
