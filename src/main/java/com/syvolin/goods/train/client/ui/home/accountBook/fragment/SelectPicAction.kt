/*
 * Starts the media selection screen for at most count items through the fragment's gallery
 * launcher. The selection then returns to that launcher's registered callback rather than to this
 * class.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.content.Intent

import com.example.picselectlib.selectPic.MediaSelectActivity

class SelectPicAction(private val fragment:ExpenseAllFragment,private val count:Int):()->Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), MediaSelectActivity::class.java)
        intent.putExtra("maxCount", count)
        intent.putExtra("fileSelectType", 1)
        fragment.galleryLauncher.launch(intent)
    }

}
