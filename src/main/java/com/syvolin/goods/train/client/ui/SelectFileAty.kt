/*
 * Lets the user pick files found by a MediaStore query, or take a photo, and returns their paths
 * to the caller as a string list under FileTools.GET_FILE_DATA. initData reads the mode and the
 * limit from the intent, starts a thread that runs getDocumentData, and wires the back and confirm
 * buttons. getDocumentData fills fileList off the main thread, then builds FileAdapter on the UI
 * thread. The adapter's callback leads to gotoCamera, whose target file is kept in the saved state
 * and is returned by onActivityResult.
 */
package com.syvolin.goods.train.client.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.adapter.FileAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectFileBean
import com.syvolin.goods.train.client.databinding.AtySelectFileBinding
import com.syvolin.goods.train.client.tools.FileTools
import java.io.File

/**
 * SelectFileAty
 *多选文件
 *
 */
class SelectFileAty : BaseActivity<AtySelectFileBinding>() {

    /**
     * Mode from the "fileType" extra: 0 lists PDFs, 1 lists PNG and JPEG images and adds an
     * empty-path entry at the front, and any other value lists PNG, JPG and PDF.
     */
    private var fileType: Int = 0
    /**
     * Filled by the background thread in getDocumentData, then read by the adapter and by the
     * confirm button; each bean carries a selection flag and a path.
     */
    private val fileList = mutableListOf<SelectFileBean>()
    private lateinit var adapter: FileAdapter
    private lateinit var glide: RequestManager
    /**
     * Target of the pending camera capture; set in gotoCamera, restored after recreation and read
     * in onActivityResult.
     */
    private var tempFile: File? = null

    /**
     * Taken from the "selectSize" extra, default 20, and handed to FileAdapter when it is built.
     */
    var selectSize: Int = 20

    override fun initData() {
        fileType = intent.getIntExtra("fileType", 0)
        selectSize = intent.getIntExtra("selectSize", 20)

        Log.e("xxx图片", "-----$fileType")

        // The MediaStore query runs on a plain thread so the cursor walk stays off the main
        // thread; getDocumentData posts the adapter setup back to the UI thread itself.
        object : Thread() {
            override fun run() {
                super.run()
                getDocumentData()
            }
        }.start()

        // The adapter built in getDocumentData's runOnUiThread block uses this request manager.
        glide = Glide.with(this)
        binding.run {
            backImg.setOnClickListener { finish() }
            selectTv.setOnClickListener {

                // Paths are collected in list order from every bean marked selected; with none
                // selected a toast is shown and the screen stays open.
                val selectList = arrayListOf<String>()
                fileList.forEach {
                    if (it.isSelect)
                        selectList.add(it.path)
                }
                if (selectList.isEmpty()){
                    Toast.makeText(this@SelectFileAty, "请选择文件", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val intent = Intent()
                // The result holds the selected file paths under FileTools.GET_FILE_DATA, the same
                // key the camera branch uses for its single path.
                intent.putStringArrayListExtra(FileTools.GET_FILE_DATA, selectList)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    fun getDocumentData() {
        val FILE_PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.TITLE
        )

        // Each filter matches the end of the DATA path with SQL LIKE, which in SQLite ignores
        // ASCII case, so a name ending in ".PDF" also matches; for example, fileType 1 keeps
        // "/x/a.jpeg" but drops "/x/a.gif".
        var SELECTION = when (fileType) {
            0 -> "_data LIKE '%.pdf'"
            1 -> "_data LIKE '%.png' OR _data LIKE '%.jpg' OR _data LIKE '%.jpeg'"
            else -> "_data LIKE '%.png' OR _data LIKE '%.jpg' OR _data LIKE '%.pdf'"
        }

        // No selection args or sort order are passed, so rows come in the provider's default
        // order; a null cursor leaves fileList empty.
        val cursor = contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            FILE_PROJECTION, SELECTION, null, null
        )
        // The fallback index 0 is taken only when the cursor is null, and in that case it is never
        // read.
        var dataIndex = cursor?.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA) ?: 0
        if (null != cursor) {
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex)
                Log.e("路径：", path)
                fileList.add(SelectFileBean(false, path))
            }
            // Reversing flips the provider's order, so the row returned last is shown first.
            fileList.reverse()
        } else {
            Log.e("路径：", "这是为null")
        }
        cursor?.close()

        // Creating and binding the adapter touches views, so it runs on the UI thread once the
        // list is complete.
        runOnUiThread {
            if (fileType == 1)
                // Image mode alone gets an extra bean with an empty path at position 0, ahead of
                // every queried file.
                fileList.add(0, SelectFileBean(false, ""))

            // The trailing lambda opens the camera at once when CAMERA is already granted;
            // otherwise it asks for CAMERA and WRITE_EXTERNAL_STORAGE with request code 1.
            adapter = FileAdapter(this, fileList, glide, selectSize) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    gotoCamera()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }

            }
            binding.selectFileRv.adapter = adapter
        }
    }

    /**
     * Identifies the camera capture in onActivityResult.
     */
    private val REQUEST_CAPTURE = 100 //发起照相的请求码

    /**
     * Creates a JPEG target in the app's external Pictures directory, named after the current time
     * in milliseconds, and asks the system camera to write the photo there through EXTRA_OUTPUT.
     */
    fun gotoCamera() {
        Log.d("evan", "*****************打开相机********************")

        // 创建File对象，用于存储拍照后的图片
        tempFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${System.currentTimeMillis()}.jpg"
        )

        //跳转到调用系统相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // The FileProvider authority built from the package name must match a provider
            // declared for this app; the write grant lets the camera app fill the content URI.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "$packageName.fileProvider", tempFile!!)
            )
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    /**
     * Keeps the capture path across recreation, since the camera app can stay in front long enough
     * for this activity to be destroyed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tempFile?.let { outState.putString("tempFilePath", it.path) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("tempFilePath")?.let { tempFile = File(it) }
    }

    //回调方法,从第二个页面回来的时候会执行这个方法
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // tempFile is always set by gotoCamera before REQUEST_CAPTURE is launched, and restored
        // with the screen when it was recreated meanwhile; a cancelled capture leaves the screen open.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            // With EXTRA_OUTPUT set, the returned intent need not carry the image, so the path
            // comes from tempFile and is sent back as a one-element list.
            Log.d("zzzz", "相机的路径：$tempFile")
            val intent = Intent()
            intent.putStringArrayListExtra(FileTools.GET_FILE_DATA, arrayListOf(tempFile!!.path))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun requestData() {}
}
