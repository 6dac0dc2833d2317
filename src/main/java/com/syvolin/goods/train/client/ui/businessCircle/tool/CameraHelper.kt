/*
 * Captures photos through the system camera into app-private files and saves bitmaps into the
 * shared MediaStore image collection. launchCamera creates a temp JPEG, records its path and
 * FileProvider Uri in the two fields, and hands the camera that Uri as the output target. The
 * caller's launcher result then reads both values through the getters. saveImageToGallery works on
 * its own: it inserts a MediaStore row, streams the compressed bitmap into it, publishes it on
 * Android 10 and later, and deletes the row if any step throws.
 */
package com.syvolin.goods.train.client.ui.businessCircle.tool

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class CameraHelper(private val context: Context) {
    /**
     * Set only by createImageFile and never cleared, so it keeps the last created file even if the
     * camera was cancelled.
     */
    private var currentPhotoPath: String? = null
    /**
     * Set just before the camera is launched; it is null until the first successful launch.
     */
    private var currentPhotoUri: Uri? = null
    
    // 获取当前拍摄的照片路径
    fun getCurrentPhotoPath(): String? {
        return currentPhotoPath
    }
    
    // 获取当前拍摄的照片Uri
    fun getCurrentPhotoUri(): Uri? {
        return currentPhotoUri
    }
    
    // 创建一个唯一的文件名
    private fun createImageFileName(): String {
        // Names have one-second resolution; createTempFile appends random digits before the suffix
        // to make temp files unique.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return "JPEG_${timeStamp}_"
    }
    /**
     * 在应用私有Pictures目录下创建图片文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val imageFileName = createImageFileName()
        // May be null when external storage is unavailable, in which case createTempFile falls
        // back to the default temp directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* 前缀 */
            ".jpg",  /* 后缀 */
            storageDir /* 目录 */
        ).apply {
            // Recorded as a side effect so the path stays available after the camera activity
            // returns.
            currentPhotoPath = absolutePath
        }
    }

    /**
     * 创建用于保存图片的ContentValues
     */
    private fun createImageContentValues(displayName: String): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH and IS_PENDING exist only from Android 10; IS_PENDING=1 hides the row
            // from other apps until saveImageToGallery clears it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
    }

    /**
     * 启动系统相机
     * @param launcher 用于启动相机的ActivityResultLauncher
     */
    fun launchCamera(launcher: ActivityResultLauncher<Intent>) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        
        // 确保有相机应用处理这个意图
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            // 创建图片文件
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // A file-creation failure is only logged; photoFile becomes null, so nothing is
                // launched and the fields keep their earlier values.
                ex.printStackTrace()
                null
            }
            
            // 让相机把照片写入该文件并启动相机
            photoFile?.also {
                // The authority must match a FileProvider declared for this app whose paths cover
                // the Pictures files directory, or getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileProvider",
                    it
                )
                currentPhotoUri = photoURI
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The full-size image goes to the file behind photoURI, so on a result the caller
                // reads it through getCurrentPhotoPath or getCurrentPhotoUri.
                launcher.launch(takePictureIntent)
            }
        }
    }

    /**
     * 保存图片到系统相册
     */
    fun saveImageToGallery(bitmap: Bitmap): Uri? {
        val resolver = context.contentResolver
        // The display name is the timestamp prefix plus .jpg, for example
        // JPEG_<yyyyMMdd_HHmmss>_.jpg; on Android 10 and later the row is placed under Pictures.
        val imageDetails = createImageContentValues(createImageFileName()+".jpg")
        // Declared outside the try so the catch block can delete a row that was inserted before
        // the failure.
        var imageUri: Uri? = null

        return try {
            // Insert returns null if the provider rejects the row; the let below is then skipped
            // and the method returns null.
            imageUri = resolver.insert(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> 
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                },
                imageDetails
            )

            imageUri?.let { uri ->
                resolver.openOutputStream(uri)?.use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw IOException("Failed to save bitmap")
                    }
                }

                // Clearing IS_PENDING publishes the finished image to other apps; below Android 10
                // the row is visible as soon as it is inserted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageDetails.clear()
                    imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, imageDetails, null, null)
                }

                // 通知系统图库更新
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                uri
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure after the insert removes the row so no empty image entry is left; a
            // failing delete is ignored and null is still returned.
            imageUri?.let { uri ->
                try {
                    resolver.delete(uri, null, null)
                } catch (e: Exception) {
                    // 清理失败不影响主流程
                }
            }
            null
        }
    }
}
