/*
 * Empties directories on the IO dispatcher; deleteAllPictures applies this to the app-private
 * Pictures folder that CameraHelper also writes temp photos into.
 */
package com.syvolin.goods.train.client.ui.businessCircle.tool

import android.content.Context
import android.os.Environment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StorageUtils {
    /**
     * 递归删除目录下的所有文件但保留目录本身
     */
    suspend fun deleteDirectoryContents(directory: File?): Boolean {
        return withContext(Dispatchers.IO) {
            // A null, missing or non-directory argument yields false without deleting anything; an
            // empty directory yields true.
            if (directory == null || !directory.exists() || !directory.isDirectory) {
                return@withContext false
            }

            // Subdirectories are emptied recursively and then deleted, so only the top directory
            // is kept. The first failure stops the walk and returns false, leaving later entries
            // in place. A null listing counts as success.
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    if (!deleteDirectoryContents(file)) {
                        return@withContext false
                    }
                }
                if (!file.delete()) {
                    return@withContext false
                }
            }
            true
        }
    }

    /**
     * 删除应用私有Pictures目录下的所有文件
     */
    suspend fun deleteAllPictures(context: Context): Boolean {
        val externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return deleteDirectoryContents(externalDir)
    }
}
