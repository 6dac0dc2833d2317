/*
 * Opens the media picker screen through the fragment's gallery launcher, passing the allowed pick
 * count and a file type flag as intent extras.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.content.Intent
import com.example.picselectlib.selectPic.MediaSelectActivity

internal class GalleryLaunchAction internal constructor(
    private val fragment: IncomeFragment,
    private val count: Int
) :
    () -> Unit {
    override operator fun invoke() {
        val intent = Intent(fragment.requireActivity(), MediaSelectActivity::class.java)
        intent.putExtra("maxCount", count)
        intent.putExtra("fileSelectType", 1)
        fragment.galleryLauncher.launch(intent)
    }
}
