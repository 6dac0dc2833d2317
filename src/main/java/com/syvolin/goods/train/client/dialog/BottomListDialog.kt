/*
 * Builds and immediately shows a non-cancelable dialog that lists the given strings through
 * BottomListAdapter. Tapping a row passes its position to click and then dismisses. The cancel
 * button dismisses without calling click. All the work runs in init, so constructing an instance
 * is what displays it.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.adapter.BottomListAdapter
import com.syvolin.goods.train.client.databinding.DialogBottomListBinding

class BottomListDialog(context: Context, mList: MutableList<String>, click:((pos:Int) -> Unit)) {
    private lateinit var dialog: AlertDialog

    init {
        val binding = DialogBottomListBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        dialog = builder.create()
        // With cancelable off, the back key and outside taps leave it open; the row callback and
        // btnCancel are the shown ways to close it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val adapter = BottomListAdapter(context, mList) {
            click.invoke(it)
            dialog.dismiss()
        }
        binding.bottomListRv.adapter = adapter

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
