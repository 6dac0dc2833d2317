/*
 * setB stores the letters and redraws. Touch events turn the finger's y into a letter index, store
 * it in chosen and report it. onDraw colours the chosen letter, and lifting or cancelling the
 * touch resets chosen so every letter draws grey again.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter index beside the brand list: shows the letters given with setB, one below the other,
 * and reports the letter under the finger while it is pressed or dragged.
 */
class SideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var letters: Array<String> = emptyArray()
    private var listener: ((String) -> Unit)? = null
    /**
     * Index of the letter under the finger, -1 when nothing is pressed.
     */
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // 12 sp, so the letters follow the user's font scale.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setB(letters: Array<String>) {
        this.letters = letters
        invalidate()
    }

    fun setOnTouchingLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        if (letters.isEmpty()) return
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) Color.parseColor("#2381FD") else Color.parseColor("#666666")
            // Each letter gets an equal slice of the height; subtracting half of ascent plus
            // descent (ascent is negative) centres the glyph vertically in its slice.
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> chosen = -1
            else -> {
                // Maps y onto the letters: height 520 with 26 letters and y 100 gives 100/520*26 =
                // 5, index 5; a touch above or below the view is clamped to the first or last
                // letter.
                val i = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // The listener fires only when the finger enters a new letter, not on every move
                // inside one.
                if (i != chosen) {
                    chosen = i
                    listener?.invoke(letters[i])
                }
            }
        }
        invalidate()
        // Returning true keeps the move and up events coming for the whole drag.
        return true
    }
}
