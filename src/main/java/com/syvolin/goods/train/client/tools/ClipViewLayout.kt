/*
 * A FrameLayout holding an ImageView driven by one Matrix, with a FrameView drawn on top that dims
 * everything outside the crop square. setImageSrc decodes the picture and sets the smallest scale
 * that covers the frame. Touch drags and pinches edit the same matrix, and keepFrameCovered moves
 * it back after every change. clip() redraws the bitmap through that matrix into a bitmap the size
 * of the frame. frameRect is computed from the current view size each time, so the frame, the
 * clamping and the output all agree.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvolin.goods.train.client.R

/**
 * Shows a picture under a square crop frame; the picture can be dragged and pinched, and clip()
 * returns the part inside the frame. clipType 2 draws the frame as a square, any other value as a
 * circle; mHorizontalPadding is the space left and right of the frame, clipBorderWidth its line.
 */
class ClipViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val frameView: FrameView
    private var horizontalPadding: Float
    private var borderWidth: Float
    private var clipType: Int

    /**
     * The single source of the picture's position and scale. The ImageView displays it and clip()
     * replays it.
     */
    private val imageMatrix = Matrix()
    private var bitmap: Bitmap? = null
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    /**
     * The scale at which the picture just covers the frame; pinching never goes below it.
     */
    private var minScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var factor = detector.scaleFactor
            val current = currentScale()
            // Clamps the zoom-out. For example, with current scale 1.5, minScale 1.2 and factor
            // 0.5, 0.75 is below 1.2, so factor becomes 0.8 and the result is exactly 1.2.
            if (current * factor < minScale) factor = minScale / current
            imageMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Zooming around the fingers' focus can leave a gap inside the frame; this shifts the
            // picture back.
            keepFrameCovered()
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout)
        // Defaults are 30 dp padding and a 1 dp border. clipType defaults to 1, which draws a
        // circle.
        horizontalPadding = a.getDimension(R.styleable.ClipViewLayout_mHorizontalPadding, context.dp2px(30))
        borderWidth = a.getDimension(R.styleable.ClipViewLayout_clipBorderWidth, context.dp2px(1))
        clipType = a.getInt(R.styleable.ClipViewLayout_clipType, 1)
        a.recycle()
        // MATRIX scale type is needed for imageMatrix to position the picture.
        imageView.scaleType = ImageView.ScaleType.MATRIX
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        frameView = FrameView(context)
        // Added after the image, so it draws on top of it.
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Loads the picture at uri, scaled so that it just covers the frame, centred on it. */
    fun setImageSrc(uri: Uri?) {
        if (uri == null) return
        // frameRect needs the view size, so the load is retried after layout.
        if (width == 0 || height == 0) {
            post { setImageSrc(uri) }
            return
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Caps the decoded size at 2048 px a side. A 5000 px side goes 1, 2, 4, and 5000/4 = 1250.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // The stream is opened a second time because the bounds pass consumed the first one. A
        // failed decode keeps any previous picture.
        val bmp = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return
        bitmap = bmp
        imageView.setImageBitmap(bmp)
        val frame = frameRect()
        // The larger ratio makes both sides reach the frame. For a 300x300 frame and a 600x400
        // bitmap, max(0.5, 0.75) = 0.75, giving 450x300.
        minScale = maxOf(frame.width() / bmp.width, frame.height() / bmp.height)
        imageMatrix.reset()
        imageMatrix.postScale(minScale, minScale)
        // Centres the scaled picture on the frame's centre.
        imageMatrix.postTranslate(frame.centerX() - bmp.width * minScale / 2, frame.centerY() - bmp.height * minScale / 2)
        imageView.imageMatrix = imageMatrix
    }

    /** The part of the picture inside the frame, at the frame's size on screen; null before a picture is set. */
    fun clip(): Bitmap? {
        val src = bitmap ?: return null
        val frame = frameRect()
        // The output always has the square frame's size, even when clipType draws a circle; the
        // corners are not made transparent.
        val out = Bitmap.createBitmap(frame.width().toInt(), frame.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        // Translating first and then concatenating maps view coordinates into the frame's own
        // coordinates, so the frame's top-left becomes (0,0).
        canvas.translate(-frame.left, -frame.top)
        canvas.concat(imageMatrix)
        canvas.drawBitmap(src, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    /**
     * Every touch goes to this layout's onTouchEvent; the child views never get one.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are consumed even with no picture, so nothing under the view receives them.
        if (bitmap == null) return true
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                dragging = true
            }
            // A second finger stops the drag. It stays stopped until a new ACTION_DOWN, so lifting
            // one finger after a pinch does not make the picture jump.
            MotionEvent.ACTION_POINTER_DOWN -> dragging = false
            // Drags only apply while a single finger is down and no pinch is in progress.
            MotionEvent.ACTION_MOVE -> if (dragging && event.pointerCount == 1 && !scaleDetector.isInProgress) {
                imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepFrameCovered()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    private fun currentScale(): Float {
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        // X scale alone is enough, because only uniform scales and translations are ever applied,
        // with no rotation.
        return values[Matrix.MSCALE_X]
    }

    /** Moves the picture back so that no empty space shows inside the frame. */
    private fun keepFrameCovered() {
        val bmp = bitmap ?: return
        val rect = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        imageMatrix.mapRect(rect)
        val frame = frameRect()
        var dx = 0f
        var dy = 0f
        if (rect.left > frame.left) dx = frame.left - rect.left
        if (rect.right < frame.right) dx = frame.right - rect.right
        if (rect.top > frame.top) dy = frame.top - rect.top
        if (rect.bottom < frame.bottom) dy = frame.bottom - rect.bottom
        imageMatrix.postTranslate(dx, dy)
        imageView.imageMatrix = imageMatrix
    }

    /**
     * A square as wide as the view minus both paddings, centred vertically. For width 1080,
     * padding 90 and height 1920, size is 900 and top is 510.
     */
    private fun frameRect(): RectF {
        val size = width - horizontalPadding * 2
        val top = (height - size) / 2
        return RectF(horizontalPadding, top, horizontalPadding + size, top + size)
    }

    /** Dims everything outside the frame and draws its border. */
    private inner class FrameView(context: Context) : View(context) {
        /**
         * Translucent black drawn over everything outside the frame.
         */
        private val shade = Paint().apply { color = Color.parseColor("#99000000") }
        private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
        }

        override fun onDraw(canvas: Canvas) {
            val frame = frameRect()
            val hole = Path()
            // clipType 2 cuts a square hole; any other value cuts a circle inscribed in the
            // square.
            if (clipType == 2) hole.addRect(frame, Path.Direction.CW)
            else hole.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW)
            val outside = Path().apply {
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                // EVEN_ODD leaves the area where the hole overlaps the full rect unfilled, so only
                // the outside is shaded.
                fillType = Path.FillType.EVEN_ODD
                addPath(hole)
            }
            canvas.drawPath(outside, shade)
            // Set on every draw, so the border always uses the width read in init.
            border.strokeWidth = borderWidth
            canvas.drawPath(hole, border)
        }
    }
}
