/*
 * Screen for composing a post from text, an optional source field and up to nine images or videos,
 * then submitting it through BusinessViewModel. Media come either from the camera, through
 * CameraHelper and takePictureLauncher, or from a picker activity through galleryLauncher. Images
 * are compressed off the main thread and sent to uploadCircleFile, and each URL that comes back is
 * appended to picList, the same list the grid adapter displays. Submit joins picList with commas
 * into the request map. On success it deletes stored pictures on the IO dispatcher, sets result
 * 2001 and finishes. The lateinit helpers are assigned in initData, so every click and result
 * callback assumes it has already run.
 */
package com.syvolin.goods.train.client.ui.businessCircle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.picselectlib.selectPic.GridSpacingItemDecoration
import com.example.picselectlib.selectPic.MediaItem
import com.example.picselectlib.selectPic.MediaSelectActivity
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.PublishCircleBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.VIDEO_EXTENSIONS
import com.syvolin.goods.train.client.tools.compressFileSync
import com.syvolin.goods.train.client.tools.picCoverAppend
import com.syvolin.goods.train.client.tools.showProgressDialog
import com.syvolin.goods.train.client.ui.businessCircle.adapter.AddCircleAdapter
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleUploadBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.SubmitCircleBean
import com.syvolin.goods.train.client.ui.businessCircle.dialog.TakePicDialog
import com.syvolin.goods.train.client.ui.businessCircle.tool.CameraHelper
import com.syvolin.goods.train.client.ui.businessCircle.tool.StorageUtils
import com.syvolin.goods.train.client.ui.businessCircle.viewModel.BusinessViewModel
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PermissionExplanationHelper

class PublishCircleActivity : BaseActivity<PublishCircleBinding>() {

    private lateinit var permissionHelper: PermissionExplanationHelper
    /**
     * Request code given to PermissionExplanationHelper; results forwarded from
     * onRequestPermissionsResult are matched against it.
     */
    private val PERMISSION_REQUEST_CODE = 101

    private lateinit var cameraHelper: CameraHelper
    lateinit var addAdapter: AddCircleAdapter
    /**
     * Holds uploaded media URLs in display order. The adapter receives this same list instance, so
     * adding or removing here and then calling notifyDataSetChanged is what updates the grid.
     */
    val picList = mutableListOf<String>()

    private lateinit var proDialog: AlertDialog

    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 200) {
                val data = result.data
                galleryCallBack(data)
            }
        }

    /**
     * The camera writes into the file CameraHelper prepared before launching, so only the result
     * code is checked here; any non-OK result shows a cancel toast.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                handleCapturedImage()
            }
            else -> {
                Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val model by viewModel<BusinessViewModel>()

    override fun initData() {
        proDialog = showProgressDialog().createDialog(this@PublishCircleActivity)
        proDialog.setCancelable(true)

        permissionHelper = PermissionExplanationHelper(this, PERMISSION_REQUEST_CODE)

        cameraHelper = CameraHelper(this)

        binding.baseTitle.back.setOnClickListener {
            finish()
        }
        binding.baseTitle.baseTitle.text = "发布买卖圈"
        binding.baseTitle.baseRight.text="取消"

        binding.baseTitle.baseRight.setOnClickListener {
            finish()
        }

        checkCanSource()

        binding.btnSubmit.setOnClickListener {
            // Blocks submission only when the text is blank and no media is attached, so text
            // alone or media alone is accepted. Whitespace-only text such as three spaces has
            // length 3 and gets the first toast; empty text gets the second.
            if(binding.etPublishText.text.toString().isBlank()&&picList.isEmpty()){
                if(binding.etPublishText.text.toString().length>0){
                    Toast.makeText(this, "发布内容不能为空", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(this, "请填写发布信息", Toast.LENGTH_SHORT).show()
                }
                return@setOnClickListener
            }
            // Disabled until the submit observer re-enables it on error or failure, which stops a
            // second tap from sending a duplicate request; on success the screen finishes instead.
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.text = "正在提交..."
            // With picList ["a.jpg", "b.mp4"], imgs becomes "a.jpg,b.mp4"; with no media it is an
            // empty string.
            val map = hashMapOf<String, String>(
                "content" to binding.etPublishText.text.toString(),
                "informationSources" to binding.etPublishSource.text.toString(),
                "imgs" to picList.joinToString(",")
            )
            model.submitData(map)
        }

        initRv()

        lifecycleScope.launch {
            model.circleUploadBean.observe(this@PublishCircleActivity, object : IStateObserver<CircleUploadBean>(null) {
                override fun onDataChange(data: CircleUploadBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // A null payload is ignored. A payload with a null url adds nothing but still
                    // refreshes the grid.
                    if (data == null) return
                    data.url?.let { picList.add(it) }
                    addAdapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View) {
                }
            })

            model.checkInputSourceLiveData.observe(this@PublishCircleActivity) {
                // 检查 data 是否为 "1"
                if (!it?.data.isNullOrEmpty() && it?.data == "1") {
                    binding.llPublishSource.visibility = View.VISIBLE // 显示
                } else {
                    binding.llPublishSource.visibility = View.GONE // 隐藏
                }
            }

            model.submitBeanLiveData.observe(this@PublishCircleActivity, object : IStateObserver<SubmitCircleBean>(null) {
                override fun onDataChange(data: SubmitCircleBean?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(this@PublishCircleActivity, "发布成功", Toast.LENGTH_SHORT).show()
                    // Deletion runs on IO and is awaited, so the result is set and the activity
                    // finishes only after stored pictures are removed.
                    lifecycleScope.launch {
                        deleteFileByPath()
                        // Result code 2001 is the signal to the launching screen that the post was
                        // published.
                        this@PublishCircleActivity.setResult(2001)
                        this@PublishCircleActivity.finish()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    e?.apply {
                        Toast.makeText(this@PublishCircleActivity, message.toString(), Toast.LENGTH_SHORT).show()
                    }
                    // Restores the button disabled at submit so the user can retry.
                    binding.btnSubmit.isEnabled = true
                    binding.btnSubmit.text = "发布"
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    binding.btnSubmit.isEnabled = true
                    binding.btnSubmit.text = "发布"
                }

                override fun onReload(v: View) {
                }
            })

            // Collects in a child coroutine of lifecycleScope, so it stops when the activity is
            // destroyed; each true or false emission toggles the loading UI inherited from
            // BaseActivity.
            launch {
                model.showloadStateFlow.collectLatest { loading ->
                    if (loading) { showLoading() } else { hideLoading() }
                }
            }
        }

        // 字数限制逻辑
        updateCountText(0)
        binding.etPublishText.apply {
            // LengthFilter truncates input beyond MAX_LENGTH, so the counter cannot go past
            // 200/200.
            filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH)) // 限制最大长度
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val length = s?.length ?: 0
                    updateCountText(length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * Suspends until StorageUtils has deleted the pictures on the IO dispatcher, letting callers
     * order later steps after it.
     */
    suspend fun deleteFileByPath() = withContext(Dispatchers.IO) {
        StorageUtils.deleteAllPictures(this@PublishCircleActivity)
    }

    private var MAX_LENGTH = 200
    private fun updateCountText(currentLength: Int) {
        // For 37 typed characters the counter reads "37/200".
        val countText = String.format("%d/%d", currentLength, MAX_LENGTH)
        binding.tvPublishCircleNum.text = countText
    }

    private fun checkCanSource() {
        lifecycleScope.launch {
            model.checkCanInputSource()
        }
    }

    /**
     * Upper limit on attached media; the add callback derives remaining capacity from it.
     */
    private val totalCount = 9
    private fun initRv() {
        // The fifth argument is computed once here, when picList is still empty, so it is 9; the
        // add callback recomputes capacity on every tap instead. The three lambdas handle delete,
        // add and preview in that order.
        addAdapter = AddCircleAdapter(this, picList, 0, 0, this.totalCount - picList.size, {
            // 删除图片
            picList.removeAt(it)
            addAdapter.notifyDataSetChanged()
        }, {
            // With 7 items attached, count is 2 and is passed to the picker as maxCount; with 9,
            // the limit toast is shown instead.
            val count = this.totalCount - picList.size
            if (count > 0) {
                TakePicDialog(this, {
                    checkTakePic()
                },{
                    val intent = Intent(this, MediaSelectActivity::class.java)
                    intent.putExtra("maxCount", count)
                    galleryLauncher.launch(intent)
                }).show()
            } else Toast.makeText(this, "最多上传9张图片或视频", Toast.LENGTH_SHORT).show()
        }, {
            val imgList = arrayListOf<VideoOrImgBean>()
            val bundle = Bundle()
            bundle.putInt("imgIndex", it)
            // Builds the preview list: a path whose extension is in VIDEO_EXTENSIONS becomes a
            // video entry whose cover is the path plus picCoverAppend; every other path becomes an
            // image entry with an empty video field.
            for(path in picList){
                if(VIDEO_EXTENSIONS.contains(path.getExtension())){
                    imgList.add(VideoOrImgBean(true, path,path+picCoverAppend))
                }else{
                    imgList.add(VideoOrImgBean(false, "", path))
                }
            }
            bundle.putSerializable("imgList", imgList)
            val intent = Intent(this, ShowImagesActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        })
        binding.rvPublishPic.run {
            layoutManager = GridLayoutManager(this@PublishCircleActivity, 3)
            // Three columns with 20 spacing; false is passed as the include-edge flag.
            addItemDecoration(GridSpacingItemDecoration(3, 20, false))
            adapter = addAdapter
        }
    }

    /**
     * Granted camera permission launches the camera; the second callback only toasts, while the
     * third toasts and then offers the settings dialog.
     */
    fun checkTakePic() {
        permissionHelper.checkAndRequestPermission(Manifest.permission.CAMERA, {
            launchCamera()
        }, {
            Toast.makeText(this, "权限未授予", Toast.LENGTH_SHORT).show()
        },{
            Toast.makeText(this, "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
            showSettingsDialog()
        })
    }

    private fun askIsAllowStorage() {
        android.app.AlertDialog.Builder(this).setTitle("存储权限未开通").setMessage("是否同步到手机相册？")
            .setPositiveButton("同步") { dialog, _ ->
                checkGalleryPermission()
            }
            .setNegativeButton("取消") { _, _ ->
            }.show()
    }

    private fun showSettingsDialog() {
        // Choosing cancel here finishes the whole screen, not just the dialog.
        android.app.AlertDialog.Builder(this).setTitle("权限已拒绝").setMessage("请在设置->权限中手动开启存储权限").setPositiveButton("去设置") { _, _ ->
            openAppSettings()
        }
            .setNegativeButton("取消") { _, _ ->
                finish()
            }.show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI makes the settings screen open this app's details page.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun checkGalleryPermission() {
        permissionHelper.checkAndRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
            saveToGallery()
        }, {
            Toast.makeText(this, "权限未授予", Toast.LENGTH_SHORT).show()
        },{
            Toast.makeText(this, "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
        })
    }

    private fun saveToGallery() {
        // decodeFile returns null when the file is missing or cannot be decoded, and in that case
        // nothing is saved.
        val bitmap = BitmapFactory.decodeFile(cameraHelper.getCurrentPhotoPath())
        if (bitmap != null) {
            cameraHelper.saveImageToGallery(bitmap)
        }
    }

    private fun galleryCallBack(data: Intent?) {
        // 处理返回的媒体列表
        val galleryList = data?.getSerializableExtra("media_list")
        if (galleryList != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // Loading is shown during compression and hidden before the upload call, so
                    // upload progress depends on whatever the ViewModel reports.
                    model._showloadStateFlow.emit(true)
                    val files = withContext(Dispatchers.IO) {
                        getAllFile(galleryList as MutableList<MediaItem>)
                    }
                    model._showloadStateFlow.emit(false)
                    model.uploadCircleFile(files)
                } catch (e: Exception) {
                    model._showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * Images are compressed with compressFileSync, while any other type, such as video, is used
     * directly from its path. Output order matches selection order, so uploaded URLs follow the
     * same order.
     */
    suspend fun getAllFile(galleryList: List<MediaItem>): MutableList<File> {
        val fileList = mutableListOf<File>()
        for (gallery in galleryList) {
            val file: File
            if(gallery.type == "image"){
                file = compressFileSync(this, gallery.path)
            }else{
                file = File(gallery.path)
            }
            fileList.add(file)
        }
        return fileList
    }

    /**
     * Both the photo URI and its path must be set; otherwise the capture is dropped silently.
     */
    private fun handleCapturedImage() {
        if (cameraHelper.getCurrentPhotoUri() != null) {
            val photoFilePath = cameraHelper.getCurrentPhotoPath()
            if(photoFilePath != null){
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        model._showloadStateFlow.emit(true)
                        val files = withContext(Dispatchers.IO) {
                            compressFileSync(this@PublishCircleActivity, photoFilePath)
                        }
                        model._showloadStateFlow.emit(false)
                        // Wraps the single photo in a list so it goes through the same upload call
                        // as picker results.
                        val list = mutableListOf(files)
                        model.uploadCircleFile(list)
                    } catch (e: Exception) {
                        model._showloadStateFlow.emit(false)
                    }
                }
            }
        }
    }

    override fun requestData() {

    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can match code 101 and run the matching granted or denied
        // callback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Dismissed before destruction so the explanation popup does not outlive the activity
        // window.
        permissionHelper.dismissPermissionExplanationPopup()
        super.onDestroy()
    }

    // Launch the camera to capture a photo
    private fun launchCamera() {
        cameraHelper.launchCamera(takePictureLauncher)
    }

    private fun saveToGalleryCheck(){
        try {
            // Below Android 10 (Q), saving requires WRITE_EXTERNAL_STORAGE, and without it the
            // user is asked first; from Q on, the save runs directly. Any exception ends in a
            // toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    saveToGallery()
                } else {
                    askIsAllowStorage()
                }
            } else {
                saveToGallery()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "无法加载图片", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * "dir/Clip.MP4" gives "mp4"; a path with no dot, or one ending in a dot, gives an empty
     * string.
     */
    fun String.getExtension(): String {
        return if (this.contains(".")) {
            substringAfterLast('.', "").lowercase()
        } else {
            ""
        }
    }

}
