/*
 * Lets the user photograph or pick a driving-licence image, sends it to the view model for VIN
 * recognition, then checks the VIN and asks for confirmation before opening the signing screen.
 * Images arrive either from the camera through CameraHelper, after a camera permission check, or
 * from MediaSelectActivity; both paths end in model.getVinFormFile. The recognition observer fills
 * picFilePath, picIsAvailable, carNumber and the VIN field. The search button checks those fields
 * before calling model.lemonChaLastTime. The last-time observer then chooses between a
 * repeat-query warning and a plain confirmation, and both lead to goSignView, which forwards the
 * business id, name, VIN and picture path.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.picselectlib.selectPic.MediaItem
import com.example.picselectlib.selectPic.MediaSelectActivity
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.LemonchaLayoutBinding
import com.syvolin.goods.train.client.tools.imgRound
import com.syvolin.goods.train.client.ui.businessCircle.dialog.TakePicDialog
import com.syvolin.goods.train.client.ui.businessCircle.tool.CameraHelper
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PermissionExplanationHelper

class LemonChaActivity: BaseActivity<LemonchaLayoutBinding>() {
    /**
     * Read from the launch extras and set to empty when missing; used only as extras for
     * SignViewActivity.
     */
    private lateinit var businessId: String
    private lateinit var businessName: String

    private lateinit var permissionHelper: PermissionExplanationHelper
    private lateinit var cameraHelper: CameraHelper
    /**
     * Passed to PermissionExplanationHelper; onRequestPermissionsResult forwards every permission
     * result to that helper.
     */
    private val PERMISSION_REQUEST_CODE = 102

    /**
     * Set to true only when the latest recognition response had code 200; the search button stops
     * while it is false.
     */
    var picIsAvailable = false
    private val model: HomeViewModel by viewModel()
    /**
     * URL returned by recognition, blank until a response carries one; it is sent to the signing
     * screen as driveCardPath.
     */
    var picFilePath = ""
    /**
     * Plate number from recognition, shown in both confirmation dialogs and reset to empty when
     * recognition fails.
     */
    var carNumber = ""

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        businessId = intent.getStringExtra("businessId").orEmpty()
        businessName = intent.getStringExtra("businessName").orEmpty()

        permissionHelper = PermissionExplanationHelper(this, PERMISSION_REQUEST_CODE)
        cameraHelper = CameraHelper(this)
        // The VIN field stays locked until a recognition response arrives, so no VIN can be
        // entered before a picture is uploaded.
        binding.etLemonchaVin.isEnabled = false
        binding.ivLemonchaBack.setOnClickListener {
            finish()
        }
        binding.tvLemonchaReport.setOnClickListener {
            startActivity(Intent(this, LemonChaReportActivity::class.java))
        }
        binding.tvLemonchaPrivacy.setOnClickListener {
            startActivity(Intent(this, LemonChaPrivacyActivity::class.java))
        }
        // Checks run in order and stop at the first failure: agreement ticked, picture path
        // present, recognition succeeded, VIN not empty, VIN exactly 17 characters. For example, a
        // 16-character VIN only shows the 17-digit toast and sends no request.
        binding.btnLemonchaSearch.setOnClickListener {
            if (binding.cbLemonchaPrivacy.isChecked.not()){
                Toast.makeText(this, "请阅读并勾选查询服务协议后再查询", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (picFilePath.isBlank()){
                Toast.makeText(this, "请先拍照上传行驶证图片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!picIsAvailable){
                Toast.makeText(this, "行驶证识别失败，请重新拍照上传", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.etLemonchaVin.text.toString().isEmpty()){
                Toast.makeText(this, "车架号不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.etLemonchaVin.text.toString().length != 17){
                Toast.makeText(this, "请输入17位车架号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The answer comes back through lemonChaTimeLiveData, which is observed below.
            model.lemonChaLastTime(binding.etLemonchaVin.text.toString())
        }
        binding.rlLemonchaTakepic.setOnClickListener {
            // The first callback goes through the camera permission flow, and the second opens the
            // picker limited to one item of the given type.
            TakePicDialog(this, {
                checkTakePic()
            }) {
                val intent = Intent(this, MediaSelectActivity::class.java)
                intent.putExtra("maxCount",1)
                intent.putExtra("fileSelectType",1)
                galleryLauncher.launch(intent)
            }.show()
        }

        // launchWhenStarted holds these registrations until the activity reaches the started
        // state.
        lifecycleScope.launchWhenStarted {
            launch {
                // collectLatest shows or hides the progress dialog from the view model's loading
                // flag.
                model.showloadStateFlow.collectLatest {
                    if (it) showProDialog(true)
                    else dissmissProDialog()
                }
            }
            launch {
                // This activity is the lifecycle owner, so updates stop reaching it once it is
                // destroyed.
                model._lemonChaFileLiveData.observe(this@LemonChaActivity){
                    it?.let { lemonChaBean->
                        lemonChaBean.data?.url?.let { str ->
                            picFilePath = str
                            Glide.with(this@LemonChaActivity)
                                .load(str)
                                .transition(DrawableTransitionOptions.withCrossFade(200))
                                .apply(imgRound(this@LemonChaActivity, 10))
                                .into(binding.ivLemonchaPic)
                        }?:run {
                            // A response without a URL clears the path, so the next search stops
                            // at the upload-photo check.
                            picFilePath = ""
                        }
                        // The field is unlocked after any response, success or failure, so the
                        // user can correct the VIN by hand.
                        binding.etLemonchaVin.isEnabled = true
                        if (lemonChaBean.code == 200){
                            picIsAvailable = true
                            carNumber = lemonChaBean.data?.licensePlateNumber?:""
                            binding.etLemonchaVin.setText(lemonChaBean.data?.vinCode?:"")
                        }else{
                            //提示行驶证识别错误
                            picIsAvailable = false
                            carNumber = ""
                            Toast.makeText(this@LemonChaActivity, lemonChaBean.msg, Toast.LENGTH_SHORT).show()
                            binding.etLemonchaVin.setText("")
                        }
                    }
                }
            }
            launch {
                model.lemonChaTimeLiveData.observe(this@LemonChaActivity){ timeBean ->
                    timeBean?:return@observe
                    if (timeBean.code == 200) {
                        // A missing lastOrderTime is treated as never queried and leads straight
                        // to the plain confirmation.
                        val dateStr = timeBean.data?.lastOrderTime?:""
                        if (dateStr.isEmpty()){
                            showDoubleCheckDialog()
                        }else{
                            //提示已经查询过该车牌的车架号
                            try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                                    timeZone = TimeZone.getDefault()
                                }
                                // A null parse result becomes 0L, which makes daysDiff very large,
                                // so the plain confirmation appears. A thrown parse exception goes
                                // to the catch block, which shows the same dialog.
                                val timestampMs = sdf.parse(dateStr)?.time?:0L
                                Log.e("timestampMs", timestampMs.toString())
                                val currentTimeMillis = System.currentTimeMillis()
                                // Integer division by 86,400,000 ms drops the remainder. For
                                // example, 29.9 days becomes 29, which still triggers the repeat
                                // warning.
                                val daysDiff = (currentTimeMillis - timestampMs) / (1000 * 60 * 60 * 24)
                                if (daysDiff < 30) {
                                    // For a query less than 30 days old, confirm goes on to
                                    // signing, and cancel opens the order list.
                                    AlertDialog.Builder(this@LemonChaActivity)
                                        .setTitle("提示")
                                        .setMessage("$carNumber"+"在$dateStr"+"查询过，是否确认再次查询？")
                                        .setPositiveButton("确定") { _, _ ->
                                            goSignView()
                                        }
                                        .setNegativeButton("取消") { _, _ ->
                                            startActivity(Intent(this@LemonChaActivity, MassageOrdersActivity::class.java))
                                        }
                                        .setCancelable(false)
                                        .show()
                                }else{
                                    showDoubleCheckDialog()
                                }
                            }catch (e: Exception){
                                showDoubleCheckDialog()
                            }
                        }
                    }else{
                        // A non-200 answer shows only the server message and opens no dialog.
                        Toast.makeText(this@LemonChaActivity, timeBean.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Shown when no earlier query is on record, when the last one is 30 or more days old, or when
     * the date cannot be used. Cancel only closes the dialog.
     */
    private fun showDoubleCheckDialog() {
        AlertDialog.Builder(this@LemonChaActivity)
            .setTitle("提示")
            .setMessage("确定要查询车牌号为$carNumber"+"，车架号为${binding.etLemonchaVin.text}的车辆出险记录吗？")
            .setPositiveButton("确定") { _, _ ->
                goSignView()
            }
            .setNegativeButton("取消") { _, _ ->

            }
            .setCancelable(false)
            .show()
    }

    /**
     * The VIN is read from the field at click time, so any hand edit made after recognition is
     * what gets sent.
     */
    private fun goSignView(){
        val intent = Intent(this, SignViewActivity::class.java)
        intent.putExtra("businessId",businessId)
        intent.putExtra("businessName",businessName)
        intent.putExtra("vinCode", binding.etLemonchaVin.text.toString())
        intent.putExtra("driveCardPath", picFilePath)
        startActivity(intent)
    }

    /**
     * Only result code 200 from the picker is handled; any other code is ignored without a
     * message.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 200) { // 自定义的回调码
            galleryCallBack(result.data)
        }
    }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleCapturedImage()
        } else {
            Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show()
        }
    }

    private fun galleryCallBack(data: Intent?) {
        // The picker returns its selection under media_list; only the first entry is sent, which
        // matches the maxCount of 1 requested.
        val fileList = data?.getSerializableExtra("media_list") as MutableList<MediaItem>?
        if (fileList!=null){
            model.getVinFormFile(File(fileList[0].path))
        }
    }

    private fun handleCapturedImage() {
        // Both a current URI and a path from CameraHelper are needed; if either is missing, the
        // capture is dropped without feedback.
        if (cameraHelper.getCurrentPhotoUri() != null){
            cameraHelper.getCurrentPhotoPath()?.let {
                val imageFile = File(it)
                model.getVinFormFile(imageFile)
            }
        }
    }

    override fun requestData() {

    }

    /**
     * The camera starts only after a grant. A plain denial shows a toast, and a permanent denial
     * also offers the settings dialog.
     */
    fun checkTakePic(){
        permissionHelper.checkAndRequestPermission(
            permission = Manifest.permission.CAMERA,
            onGranted = {
                launchCamera()
            },
            onDenied = {
                Toast.makeText(this, "权限未授予", Toast.LENGTH_SHORT).show()
            },
            onPermanentlyDenied = {
                Toast.makeText(this, "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
                showSettingsDialog()
            }
        )
    }
    private fun launchCamera() {
        cameraHelper.launchCamera(takePictureLauncher)
    }
    /**
     * Cancel here finishes the whole activity, not just the dialog.
     */
    private fun showSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("权限已拒绝")
            .setMessage("请在设置->权限中手动开启存储权限")
            .setPositiveButton("去设置") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("取消") { _, _ ->
                finish()
            }
            .show()
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, found by package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can run the callbacks that checkTakePic registered.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Dismisses the helper's explanation popup before the activity's window is torn down.
        permissionHelper.dismissPermissionExplanationPopup()
        super.onDestroy()
    }
}
