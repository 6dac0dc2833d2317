/*
 * Shows a full-width, non-cancelable date-range picker built on a calendar view and returns the
 * chosen start and end strings to click. The calendar's selection callback stores both values in
 * start and end and mirrors them into two labels. The confirm button reads those fields and
 * refuses with a toast until both are non-empty. Only confirm and closeTv dismiss it.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogSafeSelectTimeBinding

class BottomSafeSelectTimeDialog(context: Context, click: ((start: String, end: String) -> Unit)) {
    private lateinit var dialog: AlertDialog

    /**
     * An empty string means nothing has been selected yet; confirm tests these fields, not the
     * labels, which show placeholder text instead.
     */
    private var start:String=""
    private var end:String=""

    init {
        val binding = DialogSafeSelectTimeBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        dialog = builder.create()
        dialog.setView(binding.root)
        // Clearing the decor padding and setting a MATCH_PARENT width lets the content span the
        // full screen width.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // When either date comes back empty, its label shows the placeholder and its field stays
        // empty, so confirm keeps refusing until both are set.
        binding.calendar.setOnDateSelected { startDate: String, endDate: String ->
            binding.startTimeTv.text=if (startDate.isEmpty()) "未选择" else startDate
            binding.endTimeTv.text=if (endDate.isEmpty()) "未选择" else endDate
            start=startDate
            end=endDate
        }

        binding.selectTimeTv.setOnClickListener {
            if (start.isEmpty()){
                Toast.makeText(context,"请选择开始时间",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (end.isEmpty()){
                Toast.makeText(context,"请选择结束时间",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            click.invoke(start,end)
            dialog.dismiss()
        }
        binding.closeTv.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
