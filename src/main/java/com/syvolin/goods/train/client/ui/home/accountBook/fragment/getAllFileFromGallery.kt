/*
 * Casts a serialized gallery selection to a MediaItem list and turns it into files through
 * getAllFile.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.example.picselectlib.selectPic.MediaItem
import java.io.File
import java.io.Serializable

suspend fun IncomeAllFragment.getAllFileFromGallery(galleryList: Serializable?): List<File> =
    getAllFile(galleryList as MutableList<MediaItem>)
