/*
 * Shows a non-cancelable two-button confirmation dialog on construction, using the same button
 * logic as OkCancelDialog. It takes no message, and only the two button labels are set here.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogZhuxiaoBinding

class ZhuXiaoDialog(context: Context, leftContent: String="取消",rightContent: String="确认注销", noDissmiss: Boolean = false, click: () -> Unit) {

    private val dialog: AlertDialog

    init {
        val binding = DialogZhuxiaoBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)

        builder.setView(binding.root)

        dialog = builder.create()

        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.leftTv.setText(leftContent)

        binding.rightTv.setText(rightContent)

        // With noDissmiss false the left button only closes. With it true the left button runs
        // click and leaves the dialog open for the caller to close.
        binding.leftTv.setOnClickListener {
            if (!noDissmiss) {
                dialog.dismiss()
            }else{
                click()
            }
        }
        binding.rightTv.setOnClickListener {
            click()
            if (!noDissmiss) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
