/*
 * Turns a gallery result into files by casting it to a MediaItem list and passing it to
 * getAllFile.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.example.picselectlib.selectPic.MediaItem
import java.io.File
import java.io.Serializable

/**
 * 加载相册选择结果，将媒体列表转换为文件列表。
 */
suspend fun IncomeFragment.loadGalleryFiles(galleryList: Serializable?): List<File> {
    @Suppress("UNCHECKED_CAST")
    val mediaList = galleryList as MutableList<MediaItem>
    return getAllFile(mediaList)
}
