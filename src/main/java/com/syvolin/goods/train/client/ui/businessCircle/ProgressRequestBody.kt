/*
 * A request body that streams a file to OkHttp and reports progress. writeTo copies the file in
 * 4096-byte chunks and, after each chunk, passes the listener the bytes written so far and the
 * file length; the contentType string picks the declared MIME type.
 */
package com.syvolin.goods.train.client.ui.businessCircle

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: (Long, Long) -> Unit
) : RequestBody() {

    // 根据文件类型确定MIME类型
    val mimeType = when (contentType) {
        "image" -> "image/jpeg"
        "video" -> "video/mp4"
        else -> "application/octet-stream"
    }

    override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

    /**
     * The declared length is the file size at call time; File.length gives 0 for a missing file.
     */
    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = contentLength()
        var uploaded = 0L

        FileInputStream(file).use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // Runs on the thread writing the request; for example, a 10000-byte file typically
                // reports 4096, 8192 and then 10000 out of 10000.
                listener(uploaded, fileLength)
            }
            sink.flush()
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 4096
    }
}
