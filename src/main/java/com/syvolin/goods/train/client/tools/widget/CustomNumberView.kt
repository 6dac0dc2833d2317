/*
 * The text, colours, stroke width and text size are read from XML once in init, and both paints
 * share one text size. onMeasure sizes the view to the text plus the stroke on each side plus
 * padding. onDraw draws the outline first and the gradient fill on top at the same baseline.
 * setCustomText changes the text and asks for a new measure and a redraw.
 */
package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.syvolin.goods.train.client.R

/**
 * Shows a number (the lowest fuel price) in outlined text filled with a top-to-bottom gradient
 * from custom_startColor to custom_endColor.
 */
class CustomNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var text = ""
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * Default gradient colours, used when the XML gives none.
     */
    private var startColor = 0xFFFFFFFF.toInt()
    private var endColor = 0xFFFFD27A.toInt()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberView)
        text = a.getString(R.styleable.CustomNumberView_custom_text) ?: ""
        startColor = a.getColor(R.styleable.CustomNumberView_custom_startColor, startColor)
        endColor = a.getColor(R.styleable.CustomNumberView_custom_endColor, endColor)
        stroke.color = a.getColor(R.styleable.CustomNumberView_custom_strokeColor, 0xFF2381FD.toInt())
        stroke.strokeWidth = a.getDimension(R.styleable.CustomNumberView_custom_strokeWidth, 2f)
        // The default is 28 dp, scaled by density rather than scaledDensity, so it ignores the
        // user's font scale.
        val size = a.getDimension(R.styleable.CustomNumberView_custom_textSize, 28 * resources.displayMetrics.density)
        fill.textSize = size
        stroke.textSize = size
        // The TypedArray is released once all values are read.
        a.recycle()
    }

    fun setCustomText(text: String) {
        this.text = text
        // requestLayout is needed as well as invalidate, because the measured width depends on the
        // text.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width: the text's advance plus the stroke on both sides plus horizontal padding.
        val w = (stroke.measureText(text) + stroke.strokeWidth * 2).toInt() + paddingLeft + paddingRight
        val fm = fill.fontMetrics
        // Height: descent minus ascent (ascent is negative) plus the stroke on top and bottom plus
        // vertical padding.
        val h = (fm.descent - fm.ascent + stroke.strokeWidth * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val fm = fill.fontMetrics
        val x = paddingLeft + stroke.strokeWidth
        // Subtracting ascent puts the baseline so the tallest glyph starts just below the top
        // padding and stroke.
        val y = paddingTop + stroke.strokeWidth - fm.ascent
        // Rebuilt on every draw from the top padding to the full height, so the gradient follows
        // the view's current size.
        fill.shader = LinearGradient(0f, paddingTop.toFloat(), 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawText(text, x, y, stroke)
        // The fill goes on after the stroke, so it covers the inner half of the outline.
        canvas.drawText(text, x, y, fill)
    }
}
