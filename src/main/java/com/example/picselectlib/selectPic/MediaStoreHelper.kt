/*
 * Reads image and video rows from the device's shared external media table off the main thread and
 * turns each row into a MediaItem. queryAllMedia builds a column list and a filter chosen by
 * FileSelectType, queries newest first by DATE_ADDED, then walks the cursor and maps each row to
 * an item. isQPlus decides which path column and volume name are used.
 */
package com.example.picselectlib.selectPic

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.example.picselectlib.selectPic.tools.FileSelectType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object MediaStoreHelper {

    /**
     * 查询设备上的图片和视频媒体
     */
    suspend fun queryAllMedia(context: Context,fileType: FileSelectType = FileSelectType.ALL): List<MediaItem> = coroutineScope {
        // Moves the blocking ContentResolver query and cursor reads onto the IO dispatcher; the
        // list built here is the block's value and is returned to the caller.
        withContext(Dispatchers.IO) {
            val mediaItems = mutableListOf<MediaItem>()

            // 查询的列
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATE_ADDED,

                // API 29 及以上使用 RELATIVE_PATH，否则使用 _DATA
                if (isQPlus()) MediaStore.Files.FileColumns.RELATIVE_PATH else MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DURATION,  // 视频时长，单位毫秒
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT
            )
            // 根据 FileSelectType 设置查询条件
            val (selection, selectionArgs) = when (fileType) {
                // Both constants are bound to the two IN placeholders, so rows of any other media
                // type in the Files table, such as audio, are left out.
                FileSelectType.ALL -> {
                    // 查询图片和视频
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?,?)" to arrayOf(
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                    )
                }
                FileSelectType.IMAGE -> {
                    // 仅查询图片
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" to arrayOf(
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
                    )
                }
                FileSelectType.VIDEO -> {
                    // 仅查询视频
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" to arrayOf(
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                    )
                }
            }
            // The query may return null; cursor?.use then skips the loop and an empty list is
            // returned. The DESC sort means the first item is the most recently added.
            val cursor: Cursor? = context.contentResolver.query(
                if (isQPlus())
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else
                    MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
            )

                cursor?.use {
                    // 获取列索引
                    val idColumn = it.getColumnIndex(MediaStore.Files.FileColumns._ID)
                    // getColumnIndex returns -1 for a missing column, while the
                    // getColumnIndexOrThrow calls below throw IllegalArgumentException, so a
                    // missing SIZE, WIDTH, HEIGHT or DATA column fails the whole query.
                    val mimeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                    val pathColumn = cursor.getColumnIndex(
                        if (isQPlus()) MediaStore.Files.FileColumns.RELATIVE_PATH
                        else MediaStore.Files.FileColumns.DATA
                    )

                    val durationColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
                    val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val widthColumn =
                        it.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
                    val heightColumn =
                        it.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
                    val columnNameColumn =
                        it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                    // 遍历游标中的每一项
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)

                        // MIME_TYPE can be null for a row; the media type column then decides the prefix.
                        val mimeType = it.getString(mimeColumn)
                            ?: if (it.getInt(it.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) "image/" else ""
                        // The item's path always comes from the DATA column, whatever the API
                        // level.
                        val columnName: String = it.getString(columnNameColumn)
                        val duration =  it.getLong(durationColumn)
                        // Rows whose MIME type starts with "image/" get an Images collection URI
                        // and all others get a Video one. For example, a "video/mp4" row with id
                        // 42 becomes the Video external content URI ending in /42. A row with no
                        // MIME type that is not an image falls back to the empty string and so
                        // also takes the Video branch.
                        val contentUri = ContentUris.withAppendedId(
                            if (mimeType.startsWith("image/"))
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            else
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        val size = it.getLong(sizeColumn)
                        val width = it.getInt(widthColumn)
                        val height = it.getInt(heightColumn)

                        // Uses the same prefix test as the URI above, so an item's type and its
                        // URI collection always agree.
                        val mediaType = if (mimeType.startsWith("image/")) "image" else "video"

                        // 创建 MediaItem 并添加到列表
                        val item = MediaItem(
                            id = id.toLong(),
                            uri = contentUri,
                            path = columnName,
                            type = mediaType,
                            duration = duration,
                            size = size,
                            width = width,
                            height = height
                        )
                        mediaItems.add(item)
                        if (isQPlus()) {
                            val mediaDir =    context.getExternalFilesDir(
                                Environment.DIRECTORY_PICTURES)?.path
                            contentUri.lastPathSegment

                        }
                    }
                }


            // Items keep the cursor order, newest first.
            mediaItems
        }
    }

    /**
     * True on Android 10 (API 29) and above.
     */
    private fun isQPlus(): Boolean {
       return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
