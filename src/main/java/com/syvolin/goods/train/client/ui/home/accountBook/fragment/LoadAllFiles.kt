/*
 * Casts a gallery selection to a MediaItem list and returns getAllFile's files for it.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.example.picselectlib.selectPic.MediaItem
import java.io.File
import java.io.Serializable

/**
 * 加载所有文件
 */
private suspend fun ExpenseFragment.loadAllFiles(galleryList : Serializable):List<File>{
    return getAllFile(galleryList as MutableList<MediaItem>)
}
