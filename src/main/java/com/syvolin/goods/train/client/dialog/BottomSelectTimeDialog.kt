/*
 * Shows a full-width, non-cancelable pair of date-time pickers for a start and an end moment, both
 * capped at the current time. Each picker's change listener writes its value into startTime or
 * endTime. The OK button checks those two fields and only then calls back with both millisecond
 * values and dismisses. Cancel dismisses without a callback.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogSelectTimeBinding
import java.util.Date

class BottomSelectTimeDialog(context: Context, click: ((start: Long, end: Long) -> Unit)) {
    private lateinit var dialog: AlertDialog

    /**
     * 0 means the picker has not reported a change; OK silently does nothing while either field is
     * still 0.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    init {
        val binding = DialogSelectTimeBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        dialog = builder.create()
        dialog.setView(binding.root)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // picker display types: year, month, day, hour
        binding.selectStartDate.setDisplayType(
            intArrayOf(
                1,
                2,
                3,
                4
            )
        )
        binding.selectEndDate.setDisplayType(
            intArrayOf(
                1,
                2,
                3,
                4
            )
        )
        // The cap is read once at construction, so it does not advance while the dialog stays
        // open.
        binding.selectStartDate.setMaxMillisecond(System.currentTimeMillis())
        binding.selectEndDate.setMaxMillisecond(System.currentTimeMillis())

        binding.selectStartDate.setOnDateTimeChangedListener {
            startTime = it
        }
        binding.selectEndDate.setOnDateTimeChangedListener {
            endTime = it
        }

        binding.cancelTv.setOnClickListener { dialog.dismiss() }
        binding.okTv.setOnClickListener {
            if (startTime == 0L || endTime == 0L) {
                return@setOnClickListener
            }
            // Date(x).time returns x unchanged, so these equal startTime and endTime.
            val startMillis = Date(startTime).time
            val endMillis = Date(endTime).time
            Log.e("time", "------->$startMillis")
            // Integer division truncates to whole days: a span of 7 days 23 hours gives
            // 687,600,000 / 86,400,000 = 7 and passes, while 8 full days gives 8 and is refused.
            val day = (endMillis - startMillis) / (24 * 60 * 60 * 1000)
            Log.e("time", "------->$day")
            // Equal start and end pass this check, and so does a span of zero days.
            if (endMillis < startMillis) {
                Toast.makeText(context, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (day >7) {
                Toast.makeText(context, "时间跨度不能大于七天", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            click.invoke(startTime, endTime)
            dialog.dismiss()
        }
        dialog.show()
    }
}
