/*
 * Opens the media picker for receipt images with maxCount set to count and fileSelectType set to
 * 1. It starts the picker through the fragment's galleryLauncher, so the chosen files return to
 * that launcher's registered callback.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.content.Intent
import com.example.picselectlib.selectPic.MediaSelectActivity

internal class ReceiptGalleryAction(
    private val fragment: ExpenseFragment,
    private val count: Int
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), MediaSelectActivity::class.java)
        intent.putExtra("maxCount", count)
        intent.putExtra("fileSelectType", 1)
        fragment.galleryLauncher.launch(intent)
    }
}
