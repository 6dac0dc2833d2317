/*
 * Turns picked gallery MediaItems into Files by suspending on the fragment's getAllFile.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.example.picselectlib.selectPic.MediaItem
import java.io.File

/**
 * 加载相册图库列表任务
 * 从 MediaItem 列表获取 File 列表
 */
internal class GalleryListLoader(
    private val fragment: ExpenseAllFragment,
    private val galleryList: MutableList<MediaItem>
) {
    
    suspend fun load(): List<File> {
        return fragment.getAllFile(galleryList)
    }
}
