/*
 * Shows a map-app chooser that reports the pick as a position, 0 from the baiduMap button and 1
 * from the gaodeMap button, then dismisses. Unlike the other dialogs here it is left cancelable.
 * Tapping selectMapRl or btnCancel closes it without invoking click.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogSelectMapBinding

class BottomMapDialog(context: Context, click: ((pos: Int) -> Unit)) {
    private lateinit var dialog: AlertDialog

    init {
        val binding = DialogSelectMapBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.baiduMap.setOnClickListener {
            click.invoke(0)
            dialog.dismiss()
        }
        binding.gaodeMap.setOnClickListener {
            click.invoke(1)
            dialog.dismiss()
        }
        binding.selectMapRl.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
