/*
 * Streams a file from disk as an OkHttp request body, copying it in fixed-size chunks instead of
 * loading it into memory; the declared length is the file's size.
 */
package com.syvolin.goods.train.client.resp

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class FileStreamRequestBody(private val mimeType: String, private val file: File) : RequestBody() {

    override fun contentType(): MediaType? {
        return mimeType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val inputStream = FileInputStream(file)
        inputStream.use {
            val buffer = ByteArray(8192)
            var length: Int
            // Each call opens a fresh stream, so repeated writes resend the file from its start;
            // -1 marks end of file.
            while ((inputStream.read(buffer).also { result -> length = result }) != -1) {
                sink.write(buffer, 0, length)
            }
            sink.flush()
        }
    }

}
