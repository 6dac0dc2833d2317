/*
 * Shows a cancelable dialog with an image that Glide loads from a mipmap resource and a label
 * built as "+" followed by num and a fixed suffix. num is inserted as given, without formatting or
 * checks. The delete button, tapping viewCl, or a normal cancel dismisses it.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.DialogGXZBinding

class GXZDialog(context: Context, num:String) {
    private lateinit var dialog: AlertDialog

    init {
        val binding = DialogGXZBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        Glide.with(context).load(R.mipmap.gif_g_x).into(binding.gif)
        binding.lQ.text="+${num}贡献值"
        binding.delete.setOnClickListener {
            dialog.dismiss()
        }
        binding.viewCl.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
