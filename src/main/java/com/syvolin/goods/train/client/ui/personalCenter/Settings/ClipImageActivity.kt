/*
 * Shows the image given as the launching Intent's data in a clipping view. On confirm it crops the
 * image, writes the crop as a JPEG into the app cache directory and returns that file's Uri to the
 * caller with RESULT_OK. Back and cancel just finish without setting a result.
 */
package com.syvolin.goods.train.client.ui.personalCenter.Settings

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.ActivityClipImageBinding
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * 图片裁剪显示
 */
class ClipImageActivity : BaseActivity<ActivityClipImageBinding>() {

    override fun initData() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btOk.setOnClickListener { generateUriAndReturn() }
    }

    override fun requestData() {

    }

    /**
     * The source is set in onResume, so it is applied again each time the activity comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.clipViewLayout2.visibility = View.VISIBLE
        val uri = intent.data
        binding.clipViewLayout2.setImageSrc(uri)
    }

    /**
     * 生成图片路径
     */
    private fun generateUriAndReturn() {
        //调用返回剪切图
        val zoomedCropBitmap: Bitmap? = binding.clipViewLayout2.clip()
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null")
            return
        }
        // The millisecond timestamp gives each crop its own cache file name, of the form
        // cropped_<millis>.jpg.
        val mSaveUri: Uri = Uri.fromFile(
            File(
                cacheDir,
                "cropped_" + System.currentTimeMillis() + ".jpg",
            ),
        )
        var outputStream: OutputStream? = null
        try {
            outputStream = contentResolver.openOutputStream(mSaveUri)
            outputStream?.let {
                // Quality 90 on the 0 to 100 JPEG scale; compress runs only if openOutputStream
                // gave a non-null stream.
                zoomedCropBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    it,
                )
            }
        } catch (ex: IOException) {
            Log.e("android", "Cannot open file: $mSaveUri", ex)
        } finally {
            // Closing sits in finally so the stream is released whether or not writing threw.
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val intent = Intent()
        intent.data = mSaveUri
        setResult(RESULT_OK, intent)
        finish()
    }
}
