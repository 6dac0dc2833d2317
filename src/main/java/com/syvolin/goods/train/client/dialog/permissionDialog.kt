/*
 * Shows a non-cancelable dialog with an optional title, a message and two buttons as soon as it is
 * constructed. The button handling matches OkCancelDialog.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogPermissionBinding

class permissionDialog(context: Context, message: String, leftContent: String="取消",rightContent: String="确定",title:String="",  noDissmiss: Boolean = false, click: () -> Unit) {

    private val dialog: AlertDialog

    init {
        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)

        builder.setView(binding.root)

        dialog = builder.create()

        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.leftTv.setText(leftContent)

        binding.rightTv.setText(rightContent)

        binding.titleTv.setText(title)

        // An empty title sets the view to GONE, so it takes no space instead of leaving a blank
        // row.
        binding.titleTv.visibility=if(title.isEmpty()) View.GONE else View.VISIBLE

        binding.contentTv.setText(message)

        binding.leftTv.setOnClickListener {
            if (!noDissmiss) {
                dialog.dismiss()
            }else{
                click()
            }
        }
        // click runs before the dismiss check, so with the default noDissmiss false the dialog
        // closes only after the callback returns.
        binding.rightTv.setOnClickListener {
            click()
            if (!noDissmiss) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
