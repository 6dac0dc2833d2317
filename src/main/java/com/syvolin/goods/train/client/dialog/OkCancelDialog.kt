/*
 * Builds and immediately shows a non-cancelable message dialog with two buttons, so callers only
 * construct it. The right button always runs click. The left button only closes the dialog unless
 * noDissmiss is true.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogOkCancelBinding

class OkCancelDialog(context: Context, message: String,leftContent: String="取消",rightContent: String="确定", noDissmiss: Boolean = false, click: () -> Unit) {

    /**
     * Public so callers can close the dialog themselves, which they must do when noDissmiss stops
     * both buttons from dismissing it.
     */
    val dialog: AlertDialog

    init {
        val binding = DialogOkCancelBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)

        builder.setView(binding.root)

        dialog = builder.create()

        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.leftTv.setText(leftContent)

        binding.rightTv.setText(rightContent)

        binding.contentTv.setText(message)

        // With noDissmiss true the left button runs click like the right one and the dialog stays
        // open.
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
