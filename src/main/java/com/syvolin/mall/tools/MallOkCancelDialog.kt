/*
 * Builds a modal confirm dialog from a custom layout and shows it as soon as it is constructed, so
 * the caller keeps no handle to it. The left button only dismisses it. The right button runs the
 * click callback first and then dismisses, so the callback runs while the dialog is still on
 * screen.
 */
package com.syvolin.mall.tools

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvolin.mall.R

class MallOkCancelDialog(
    context: Context,
    title: String,
    message: String,
    leftContent: String = "取消",
    rightContent: String = "确定",
    click: () -> Unit
) {
    private var dialog: AlertDialog
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_mall_ok_cancel, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        dialog = builder.create()
        // The back key and outside taps cannot close it, so only the two buttons can.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val titleTv = view.findViewById<TextView>(R.id.dialog_title_tv)
        val messageTv = view.findViewById<TextView>(R.id.dialog_content_tv)
        val leftTv = view.findViewById<TextView>(R.id.left_tv)
        val rightTv = view.findViewById<TextView>(R.id.right_tv)
        leftTv.text = leftContent
        rightTv.text = rightContent

        titleTv.text = title
        messageTv.text = message

        leftTv.setOnClickListener {
            dialog.dismiss()
        }

        rightTv.setOnClickListener {
            click()
            dialog.dismiss()
        }
        dialog.show()
    }
}
