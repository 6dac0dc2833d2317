/*
 * A full-screen white overlay that shows the loading mipmap through Glide. The layout is built in
 * onCreate, which Dialog runs on the first show. dialogShow and dialogCancel are thin wrappers
 * around show and dismiss.
 */
package com.syvolin.goods.train.client.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.DialogLoadingBinding

class showLoadingDialog(context: Context) : Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // MATCH_PARENT on both axes plus the white background make the dialog cover the whole
        // screen instead of using the default dialog size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        Glide.with(context).load(R.mipmap.loading).into(binding.img)


    }

    fun dialogShow() {
        show()
    }

    fun dialogCancel() {
        dismiss()
    }
}
