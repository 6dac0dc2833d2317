/*
 * Deletes files named signature_*.png from the app's external cache directory and returns how many
 * were removed; other files are left alone.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import android.content.Context
import android.util.Log

import java.io.File

object FileCleanUtils {
    private const val TAG = "FileCleanUtils"

    /**
     * Returns 0 when the cache directory is null, missing, not a directory, or cannot be listed;
     * only its direct children are checked, not subfolders.
     */
    fun deleteAllSignatureImages(context: Context): Int {
        // 1. 获取外部缓存目录：/Android/data/包名/cache
        val cacheDir = context.externalCacheDir

        if (cacheDir == null) {
            Log.e(TAG, "外部缓存目录不存在")
            return 0
        }

        if (!cacheDir.exists() || !cacheDir.isDirectory) {
            Log.e(TAG, "目录不存在或不是文件夹: ${cacheDir.absolutePath}")
            return 0
        }

        // 2. 获取目录下所有文件
        val files = cacheDir.listFiles() ?: return 0

        var deletedCount = 0

        for (file in files) {
            val fileName = file.name
            // 3. 匹配前缀和后缀
            if (fileName.startsWith("signature_") && fileName.endsWith(".png")) {
                // 4. 删除文件
                if (file.delete()) {
                    // Only successful deletes are counted, so three matching files with one failed
                    // delete return 2.
                    deletedCount++
                    Log.d(TAG, " 已删除: ${file.absolutePath}")
                } else {
                    Log.e(TAG, "删除失败: ${file.absolutePath}")
                }
            }
        }

        // 5. 返回删除数量
        return deletedCount
    }
}
