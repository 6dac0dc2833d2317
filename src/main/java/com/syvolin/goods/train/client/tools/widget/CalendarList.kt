/*
 * All cells are built once in init as one flat list: a month title spanning the row, blank cells
 * padding to the first weekday, then one cell per day. Dates are zero-padded "yyyy-MM-dd" strings,
 * so plain string comparison follows date order, and select() relies on that. select() changes
 * start and end, rebinds every cell and calls the listener. The adapter highlights cells by
 * comparing their dates with those two values.
 */
package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.dpToPx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The months from a year ago up to this one, one under the other, seven days a row. The first tap
 * picks the start date, the second the end date (a day before the start starts again), a third tap
 * starts a new range. Each change is reported as "yyyy-MM-dd" texts, "" for a date not chosen yet.
 */
class CalendarList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * A non-empty title marks a month header; empty title and date mark a blank padding cell; day
     * is 0 for both.
     */
    private class Cell(val title: String, val date: String, val day: Int)

    /**
     * The fixed, zero-padded pattern makes "2023-09-30" < "2023-10-01" true as strings.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val cells = ArrayList<Cell>()
    /**
     * "" means not chosen; end is only set while start is set.
     */
    private var start = ""
    private var end = ""
    private var onDateSelected: ((String, String) -> Unit)? = null

    init {
        val calendar = Calendar.getInstance()
        // Moving to day 1 before going back 12 months keeps the month arithmetic from clamping a
        // late day such as the 31st.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, -12)
        // 0..12 covers 13 months, from a year ago up to and including the current month.
        for (m in 0..12) {
            cells.add(Cell("${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月", "", 0))
            // Blank cells up to the first day's weekday (the rows start on Sunday).
            for (i in 1 until calendar.get(Calendar.DAY_OF_WEEK)) {
                cells.add(Cell("", "", 0))
            }
            // Length of this month, e.g. 29 for a leap-year February.
            val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (d in 1..days) {
                calendar.set(Calendar.DAY_OF_MONTH, d)
                cells.add(Cell("", format.format(calendar.time), d))
            }
            // The loop ends on the month's last day; going back to day 1 before adding a month
            // keeps the next month's first day from shifting.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, 1)
        }
        val manager = GridLayoutManager(context, 7)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A title takes all 7 columns, a full row; every other cell takes one column.
            override fun getSpanSize(position: Int): Int = if (cells[position].title.isEmpty()) 1 else 7
        }
        layoutManager = manager
        adapter = DayAdapter()
        // Opens on the current month, the last in the list.
        scrollToPosition(cells.size - 1)
    }

    fun setOnDateSelected(listener: (startDate: String, endDate: String) -> Unit) {
        onDateSelected = listener
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Inside a wrap_content dialog the list would grow to all thirteen months; it is kept to a
        // screenful and scrolls.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(context.dpToPx(360), MeasureSpec.AT_MOST))
    }

    private fun select(date: String) {
        // Start again when nothing is chosen, a range is complete, or the tap is before start.
        // Taps 05-10, 05-03, 05-20 give start 05-03 and end 05-20; a fourth tap restarts. Tapping
        // the start day again makes a one-day range.
        if (start.isEmpty() || end.isNotEmpty() || date < start) {
            start = date
            end = ""
        } else {
            end = date
        }
        // A whole rebind, because one tap can change the look of every day between start and end.
        adapter?.notifyDataSetChanged()
        onDateSelected?.invoke(start, end)
    }

    private inner class DayAdapter : RecyclerView.Adapter<DayAdapter.Holder>() {

        inner class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val textView = TextView(parent.context)
            /**
             * Every cell, titles included, is a 40 dp high row item.
             */
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToPx(40))
            textView.gravity = Gravity.CENTER
            return Holder(textView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cell = cells[position]
            val textView = holder.textView
            // Holders are recycled, so the click handler and colours are reset before each bind;
            // titles and blanks keep no click handler.
            textView.setOnClickListener(null)
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextColor(Color.BLACK)
            when {
                cell.title.isNotEmpty() -> textView.text = cell.title
                cell.date.isEmpty() -> textView.text = ""
                else -> {
                    textView.text = cell.day.toString()
                    // Start and end days get the theme colour; days strictly between them get
                    // bg_color, but only once end is set.
                    if (cell.date == start || cell.date == end) {
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.themeColor))
                        textView.setTextColor(Color.WHITE)
                    } else if (end.isNotEmpty() && cell.date > start && cell.date < end) {
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color))
                    }
                    textView.setOnClickListener { select(cell.date) }
                }
            }
        }

        override fun getItemCount(): Int = cells.size
    }
}
