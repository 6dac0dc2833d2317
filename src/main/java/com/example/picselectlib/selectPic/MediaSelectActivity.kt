/*
 * Shows the device's media in a four-column grid, lets the user pick up to maxCount items and
 * returns the picked list to the caller. onCreate reads the extras, wires the buttons, builds the
 * grid and the LiveData observer, then asks permissionHelper for the read permission. Only a grant
 * calls loadGalleryData, whose view model output reaches the adapter through mediaList. A second
 * route uses permissionsLauncher and settingsLauncher, rechecking the permission after a return
 * from app settings. The permission chosen depends on SDK level and fileSelectType, so
 * fileSelectType must be set before any check.
 */
package com.example.picselectlib.selectPic

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.example.picselectlib.databinding.ActivityMediaSelectBinding
import com.example.picselectlib.selectPic.tools.FileSelectType
import unnamed.PermissionExplanationHelper

class MediaSelectActivity : AppCompatActivity() {

    /**
     * Created in onCreate with this activity and PERMISSION_REQUEST_CODE;
     * onRequestPermissionsResult and onDestroy assume onCreate has already set it.
     */
    private lateinit var permissionHelper: PermissionExplanationHelper

    private val PERMISSION_REQUEST_CODE = 100

    private lateinit var binding: ActivityMediaSelectBinding
    /**
     * Built in setupRecyclerView; the confirm button reads its selection, which works because
     * onCreate builds it before returning.
     */
    private lateinit var mediaAdapter: MediaAdapter

    private val viewModel: MediaViewModel by viewModels()

    /**
     * Registered while the activity is constructed, as the result API requires registration before
     * the activity starts; every answer goes to handlePermissionsResult.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionsResult(permissions)
    }

    /**
     * The returned result is ignored; only the permission state is checked again in
     * settingBackResult.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        settingBackResult()
    }

    /**
     * Default used until onCreate reads the "maxCount" extra, which also falls back to 9; the
     * final value is passed to the adapter.
     */
    private var maxCount = 9
    private var fileSelectType: FileSelectType = FileSelectType.ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        maxCount = intent.getIntExtra("maxCount", 9)

        val selectTypeExtra = intent.getIntExtra("fileSelectType", 0)

        // Unknown codes fall back to ALL, so an extra of 5 behaves like 0.
        fileSelectType = when (selectTypeExtra) {
            0 -> FileSelectType.ALL
            1 -> FileSelectType.IMAGE
            2 -> FileSelectType.VIDEO
            else -> FileSelectType.ALL
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // An empty selection keeps the page open with a toast; otherwise the list is returned as a
        // Serializable extra under "media_list" and the page closes.
        binding.mediaBaseRight.setOnClickListener {
            val selectedList = mediaAdapter.getSelectedItems()
            if (selectedList.size > 0) {
                val resultIntent = Intent().apply {
                    putExtra("media_list", selectedList as java.io.Serializable)
                }
                setResult(200, resultIntent)
                finish()
            }else{
                Toast.makeText(this, "请选择媒体文件", Toast.LENGTH_SHORT).show()
            }
        }

        permissionHelper = PermissionExplanationHelper(this, PERMISSION_REQUEST_CODE)

        // The adapter and observer exist before the permission check, so a load started by an
        // immediate grant finds them ready.
        setupRecyclerView()
        setupObservers()
        permissionHelper.checkAndRequestPermission(
            mediaReadPermission(),
            onGranted = {
                // 权限已授予，加载相册数据
                // From Android 13 on, ALL also asks for the videos, which the granted pictures' group lets through without a dialog.
                if (fileSelectType == FileSelectType.ALL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The same loader fills all three callback slots, so the gallery loads
                    // whatever the video answer is.
                    permissionHelper.checkAndRequestPermission(android.Manifest.permission.READ_MEDIA_VIDEO, ::loadGalleryData, ::loadGalleryData, ::loadGalleryData)
                } else loadGalleryData()
            },
            onDenied = {
                // 权限被拒绝，提示后关闭页面
                Toast.makeText(this, "权限未授予", Toast.LENGTH_SHORT).show()
                finish()
            },
            onPermanentlyDenied = {
                // 提示并显示前往设置的弹窗
                Toast.makeText(this, "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
                showSettingsDialog()
            }
        )
    }


    private fun setupRecyclerView() {
        mediaAdapter = MediaAdapter(
            this, 4, 8, maxCount
        ) { position ->
            showPreview(position)
        }


        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, 8, true))
        binding.recyclerView.adapter = mediaAdapter

    }

    private fun setupObservers() {
        // Tied to this activity's lifecycle; each list the view model emits is handed whole to the
        // adapter.
        viewModel.mediaList.observe(this, Observer { items ->
            mediaAdapter.submitList(items)
        })
    }

    /**
     * Loads at once if mediaReadPermission() is already held; otherwise asks through
     * permissionsLauncher, whose answer goes to handlePermissionsResult.
     */
    private fun requestGalleryPermission() {
        val permissions = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        if (checkRequiredPermissions()) {
            loadGalleryData()
        } else {
            permissionsLauncher.launch(permissions)
        }
    }

    private fun handlePermissionsResult(permissions: Map<String, Boolean>) {
        // all() on an empty map is true, so an empty result map is treated as granted and loads
        // the gallery.
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            loadGalleryData()
        } else {
            // When the system no longer offers a rationale after a denial, the settings dialog is
            // shown instead.
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionRationale()
            } else {
                showSettingsDialog()
            }
        }
    }

    private fun settingBackResult() {
        // If the permission is still missing after returning from settings, nothing happens and
        // the grid stays empty.
        if (checkRequiredPermissions()) {
            loadGalleryData()
        }
    }

    private fun showPermissionRationale() {
        AlertDialog.Builder(this)
            .setTitle("权限请求")
            .setMessage("需要读取储存权限以获取媒体文件")
            .setPositiveButton("确定") { _, _ ->
                permissionsLauncher.launch(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("权限已拒绝")
            .setMessage("请在设置->权限中手动开启存储权限")
            .setPositiveButton("去设置") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("取消") { _, _ -> finish() }
            .show()
    }

    private fun openAppSettings() {

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", packageName, null)
        }

        settingsLauncher.launch(intent)
    }

    private fun checkRequiredPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            mediaReadPermission()
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below Android 13 one legacy permission covers everything; from 13 on, VIDEO asks for videos,
     * while IMAGE and ALL ask for images, with ALL adding videos in onCreate.
     */
    private fun mediaReadPermission(): String = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> android.Manifest.permission.READ_EXTERNAL_STORAGE
        fileSelectType == FileSelectType.VIDEO -> android.Manifest.permission.READ_MEDIA_VIDEO
        else -> android.Manifest.permission.READ_MEDIA_IMAGES
    }

    private fun loadGalleryData() {
        // Results arrive asynchronously through the mediaList observer set up in setupObservers.
        viewModel.loadMedia(this, fileSelectType)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes each framework answer on to permissionHelper, which was given
        // PERMISSION_REQUEST_CODE in onCreate.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // 清理资源
    override fun onDestroy() {
        // Asks the helper to dismiss its popup while the activity is still alive, before
        // super.onDestroy().
        permissionHelper.dismissPermissionExplanationPopup()
        super.onDestroy()
    }

    private fun showPreview(position: Int) {
        // 预览逻辑尚未实现
    }
}
