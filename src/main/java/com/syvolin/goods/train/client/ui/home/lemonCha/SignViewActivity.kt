/*
 * Collects a handwritten signature, writes it as a PNG in the external cache directory and hands
 * that file, with business fields taken from the launching Intent, to
 * HomeViewModel.uploadSignData. initData reads the extras, starts clearing old signature files,
 * hides the system bars, wires the three buttons and subscribes to the view model's streams. A
 * non-null result on lemonChaMoneyFlow opens PayActivity and closes this screen. Non-200 results
 * on the sign and order streams are shown as toasts, and the loading flow toggles a progress
 * dialog.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.LemonSignviewActivityBinding
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignViewActivity : BaseActivity<LemonSignviewActivityBinding>() {
    private val model: HomeViewModel by viewModel()
    /**
     * These four fields are assigned in initData with orEmpty, so a missing extra becomes an empty
     * string rather than null, and saveSignature can read them once initData has run.
     */
    lateinit var businessId: String
    lateinit var businessName: String
    lateinit var vinCode: String
    lateinit var driveCardPath: String
    override fun requestData() {
    }

    override fun initData() {
        businessId = intent.getStringExtra("businessId").orEmpty()
        businessName = intent.getStringExtra("businessName").orEmpty()
        vinCode = intent.getStringExtra("vinCode").orEmpty()
        driveCardPath = intent.getStringExtra("driveCardPath").orEmpty()
        // The deletion runs on the IO dispatcher inside lifecycleScope and is not awaited, so
        // initData carries on while files are being removed.
        clearCacheFile()
        setImmersiveStickyMode()
        // 2. 清空按钮点击事件
        binding.btnClear.setOnClickListener {
            binding.signatureView.startNew()
        }

        // 3. 确定按钮点击事件
        binding.btnConfirm.setOnClickListener {
            saveSignature()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        // The block starts once the activity reaches STARTED. The observe calls register LiveData
        // observers tied to this activity's lifecycle, so they keep receiving values however the
        // enclosing coroutines end.
        lifecycleScope.launchWhenStarted {
            launch(Dispatchers.Main) {
                model._lemonChaSignLiveData.observe(this@SignViewActivity) { result ->

                    result ?: return@observe
                    val code = result.code

                    when (code) {
                        200 -> {

                        }

                        else -> {
                            Toast.makeText(
                                this@SignViewActivity,
                                result.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            launch {
                // collectLatest reacts to each emitted value: true shows the progress dialog and
                // false dismisses it.
                model.showloadStateFlow.collectLatest { show ->
                    if (show) {
                        showProDialog(true)
                    } else {
                        dissmissProDialog()
                    }
                }
            }
            launch {

                model.orderBeanLiveData.observe(this@SignViewActivity) { result ->

                    result ?: return@observe
                    val code = result.code

                    when (code) {
                        200 -> {


                        }

                        else -> {
                            Toast.makeText(
                                this@SignViewActivity,
                                result.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            launch {
                // Each non-null result starts PayActivity with its order number, amount and order
                // id and the fixed payType "NINGMENGCHA". finish removes this screen, so Back from
                // the payment screen does not return to the signature pad.
                model.lemonChaMoneyFlow.observe(this@SignViewActivity) { result ->

                    result ?: return@observe

                    val intent = Intent(this@SignViewActivity, PayActivity::class.java)
                    intent.putExtra("orderNumber", result.orderNumber)
                    intent.putExtra("amount", result.amount)
                    intent.putExtra("payType", "NINGMENGCHA")
                    intent.putExtra("orderId", result.orderId)
                    startActivity(intent)
                    finish()

                }
            }
        }
    }

    /**
     * 清理所有签名缓存文件
     */
    private fun clearCacheFile() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FileCleanUtils.deleteAllSignatureImages(this@SignViewActivity)
            }
        }

    }


    /**
     * 保存签名到文件
     */
    private fun saveSignature() {
        // 检查是否为空
        if (binding.signatureView.isBitmapEmpty()) {
            // The empty check runs on the main thread before any coroutine starts, so a blank pad
            // never produces a file or an upload.
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {


            // The bitmap is read from the view while still on the main dispatcher of
            // lifecycleScope. Only the file write and upload call move to IO.
            val signatureBitmap = binding.signatureView.getTransparentSignatureBitmap()
            // 在后台线程执行耗时的IO操作
            withContext(Dispatchers.IO) {
                val saveBitmapToFile = saveBitmapToFile(signatureBitmap)
                if (saveBitmapToFile == null) {
                    // Toasts must be shown on the main thread, so the failure message switches
                    // back from IO before returning without an upload.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@SignViewActivity, "签名保存失败", Toast.LENGTH_SHORT).show()
                    }
                    return@withContext
                }
                // The request map sends vinCode under "remark" and the driving-licence path string
                // as given in the Intent, and uses the same payType as PayActivity.
                val hashMap = HashMap<String, String>()
                hashMap["businessId"] = businessId
                hashMap["businessName"] = businessName
                hashMap["remark"] = vinCode
                hashMap["payType"] = "NINGMENGCHA"
                hashMap["drivingLicensePhoto"] = driveCardPath
                // saveBitmapToFile returns null when the write throws; that case is reported above
                // and nothing is uploaded.
                model.uploadSignData(saveBitmapToFile, hashMap)
            }
        }


    }

    // 保存到应用缓存目录
    private fun saveBitmapToFile(bitmap: Bitmap?): File? {
        var file: File? = null
        try {
            // The millisecond timestamp gives each save its own name, signature_<millis>.png.
            file = File(externalCacheDir, "signature_${System.currentTimeMillis()}.png")
            val outputStream = FileOutputStream(file)
            // With a null bitmap nothing is written, but the empty file is still returned as a
            // success.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while creating or writing the file makes the method return null, which
            // saveSignature treats as a failed save.
            file = null
        }
        return file
    }

    /**
     * 隐藏系统导航栏和状态栏，并设置沉浸模式。
     */
    private fun setImmersiveStickyMode() {
        val decorView = window.decorView

        // hide the status bar and navigation bar
        val uiOptions = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide the navigation bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide the status bar
                )
        // With immersive sticky mode, a swipe shows the bars only briefly before they hide again.
        // The layout flags let content draw behind the bars, so the layout does not jump when they
        // appear.
        decorView.systemUiVisibility = uiOptions
    }

}
