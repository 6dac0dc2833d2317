/*
 * Shows a non-cancelable dialog with one line of text and one button as soon as it is constructed.
 * The button runs click first and then dismisses.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogOneButtonBinding

class OneButtonDialog(context: Context, var value: String, click: () -> Unit) {

    private val dialog: AlertDialog

    init {
        val binding = DialogOneButtonBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)

        binding.title.setText(value)

        builder.setView(binding.root)

        dialog = builder.create()

        // Back presses and outside touches are ignored, so the button is the only way to close it.
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.btn.setOnClickListener {
            click()
            dialog.dismiss()
        }


        dialog.show()
    }
}
