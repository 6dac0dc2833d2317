/*
 * Opens the media picker for the fragment, capping the selection at count items, and sends the
 * result back through the fragment's galleryLauncher.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.content.Intent

import com.example.picselectlib.selectPic.MediaSelectActivity

/**
 * 相册选择
 */
class GalleryPickAction(
    private val fragment: IncomeAllFragment, private val count: Int
) : () -> Unit {
    override fun invoke() {
        val intent =
            Intent(fragment.requireActivity(), MediaSelectActivity::class.java).apply {
                putExtra("maxCount", count)
                putExtra("fileSelectType", 1)
            }
        // The result reaches the callback galleryLauncher was registered with.
        fragment.galleryLauncher.launch(intent)
    }
}
