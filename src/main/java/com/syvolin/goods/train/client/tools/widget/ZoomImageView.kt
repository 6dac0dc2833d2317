/*
 * Every event goes to both detectors. The zoom level is held only in scale. Each zoom builds a new
 * matrix: first fit and centre the drawable in the view, then scale by scale about the gesture's
 * focus point. The image's placement comes from the latest focus point alone.
 */
package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture in the full-screen viewer: pinch to zoom (1x to 4x), double tap to switch between 1x
 * and 2x, a single tap tells the ImageSelectListener.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface ImageSelectListener {
        fun onImageClick()
    }

    private var listener: ImageSelectListener? = null
    /**
     * 1 means the image is just fitted to the view.
     */
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The new scale is clamped: 3.5 times a factor of 1.3 gives 4.55, which becomes 4.
            zoom((scale * detector.scaleFactor).coerceIn(1f, 4f), detector.focusX, detector.focusY)
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onImageClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Double tap toggles: any zoom above 1 returns to 1, otherwise zooms to 2 about the
            // tapped point.
            zoom(if (scale > 1f) 1f else 2f, e.x, e.y)
            return true
        }
    })

    fun setOnImageSelectListener(listener: ImageSelectListener) {
        this.listener = listener
    }

    private fun zoom(to: Float, x: Float, y: Float) {
        scale = to
        scaleType = ScaleType.MATRIX
        val m = Matrix()
        val d = drawable
        // With no drawable, or one without an intrinsic size, only the focus scaling is applied.
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            // Fit-centre by hand: a 1080x1920 view and a 2000x1000 image give fit 0.54 and a shift
            // of (0, 690).
            val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
            m.postScale(fit, fit)
            m.postTranslate((width - d.intrinsicWidth * fit) / 2, (height - d.intrinsicHeight * fit) / 2)
        }
        m.postScale(scale, scale, x, y)
        imageMatrix = m
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        // Always true, so the detectors get every event of each gesture.
        return true
    }
}
