/*
 * Captures finger strokes into an off-screen bitmap and shows them over a white rounded rectangle,
 * with undo, redo, eraser and export. Touch events build the live path. On release the stroke is
 * drawn into the bitmap and pushed onto the history with a copy of its paint. Undo, redo and size
 * changes all go through redrawCanvas, which wipes the bitmap and replays the history. Strokes
 * reach the bitmap only after the first onSizeChanged, since until then there is no bitmap or
 * canvas.
 */
package com.example.navdemo.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SignatureView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Canvas that targets mBitmap; both stay null until the first onSizeChanged.
     */
    private var mCanvas: Canvas? = null
    private var mBitmap: Bitmap? = null
    /**
     * Stroke in progress; onDraw draws it straight onto the view, and only touch_up moves it into
     * the bitmap.
     */
    private var path = Path()
    /**
     * Last accepted touch point, used as the control point of the next curve segment.
     */
    private var mX = 0f
    private var mY = 0f
    private val paths = mutableListOf<Path>()  // Undo history
    /**
     * Strokes removed by undo, most recent last. Only startNew clears it, so a redo after a new
     * stroke puts the undone stroke back on top of that new stroke.
     */
    private val undonePaths = mutableListOf<Path>() // Redo history
    /**
     * Keyed by the Path object itself. Entries stay when a stroke is undone, so redo replays it
     * with its own colour and eraser mode, not the current ones.
     */
    private val strokePaints = HashMap<Path, Paint>() // Paint each finished stroke was drawn with

    private var currentColor = "#000000"  // 默认颜色为黑色
    private var strokeWidth = 20f  // 默认线条宽度
    private var isErasing = false  // 橡皮擦状态

    private val mBitmapPaint = Paint(Paint.DITHER_FLAG)
    private val mPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.parseColor(currentColor)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@SignatureView.strokeWidth
    }

    private val cornerRadius = 20f  // 圆角半径
    private val backgroundRect = RectF()
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    /**
     * Minimum movement in pixels, on either axis, before a new segment is added.
     */
    private val TOUCH_TOLERANCE = 4f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
        // 初始化 bitmap 以保存签名内容
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // A new bitmap is made on every size change, so the strokes kept in paths are replayed
        // onto it.
        mCanvas = Canvas(mBitmap!!)
        mCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)  // 背景透明
        redrawCanvas()
    }

    /**
     * Layers from the bottom up are the white background, the stored strokes, then the live
     * stroke. Eraser strokes set bitmap pixels to transparent, so the background shows through
     * there.
     */
    override fun onDraw(canvas: Canvas) {
        // 绘制背景为圆角矩形
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制签名内容
        mBitmap?.let { canvas.drawBitmap(it, 0f, 0f, mBitmapPaint) }

        // 绘制实时签名的路径
        canvas.drawPath(path, mPaint)
    }

    private fun touch_start(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
        mX = x
        mY = y
    }

    private fun touch_move(x: Float, y: Float) {
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        // Example: starting at (10,10), a move to (12,13) is dropped (dx 2, dy 3), while a move to
        // (15,10) adds a curve with control point (10,10) ending at (12.5,10).
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Each segment ends at the midpoint between the previous and current points, which
            // smooths the line through the raw touch points.
            path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    private fun touch_up() {
        // Curves stop at midpoints, so this line reaches the last accepted point and finishes the
        // stroke.
        path.lineTo(mX, mY)
        mCanvas?.drawPath(path, mPaint)
        strokePaints[path] = Paint(mPaint)
        paths.add(path)  // 将当前路径添加到历史中
        // A fresh Path leaves the stored stroke unchanged and gives the next stroke its own map
        // key.
        path = Path()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        // Compares event.action directly; any other action, such as ACTION_CANCEL, leaves the live
        // path as it is.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touch_start(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touch_move(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                touch_up()
                invalidate()
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true
    }

    // Start a new signature
    fun startNew() {
        paths.clear()  // 清空历史
        strokePaints.clear()
        undonePaths.clear()  // 清空撤销历史
        path.reset()
        mBitmap?.eraseColor(Color.TRANSPARENT)  // 清空位图
        mCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)  // 清空画布
        invalidate()
    }

    // Undo the last drawn path
    fun undo() {
        if (paths.size > 0) {
            // Moves the newest stroke onto the redo stack; with an empty history nothing happens.
            undonePaths.add(paths.removeAt(paths.size - 1))
            redrawCanvas()
        }
    }

    // Redo the last undone path
    fun redo() {
        if (undonePaths.size > 0) {
            paths.add(undonePaths.removeAt(undonePaths.size - 1))
            redrawCanvas()
        }
    }

    // 重新绘制画布
    private fun redrawCanvas() {
        // The bitmap is cleared and every stroke still in paths is replayed with the paint it
        // was drawn with.
        mBitmap?.eraseColor(Color.TRANSPARENT)
        for (p in paths) {
            // A stroke with no stored paint copy falls back to the current paint.
            mCanvas?.drawPath(p, strokePaints[p] ?: mPaint)
        }
        invalidate()
    }

    // 设置签名颜色
    fun setColor(color: String) {
        currentColor = color
        isErasing = false
        mPaint.color = Color.parseColor(color)
        // Picking a colour also leaves eraser mode.
        mPaint.xfermode = null  // 重置橡皮擦模式
    }

    // 设置橡皮擦状态
    fun setErase(isErase: Boolean) {
        isErasing = isErase
        if (isErase) {
            // CLEAR makes strokes turn bitmap pixels fully transparent instead of painting colour;
            // currentColor is restored when erasing ends.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            mPaint.xfermode = null
            mPaint.color = Color.parseColor(currentColor)
        }
    }

    // 返回签名的Bitmap
    fun getSignatureBitmap(): Bitmap? {
        // Returns the live backing bitmap, so later drawing changes what the caller holds; it is
        // null before the first size change.
        return mBitmap
    }

    fun getTransparentSignatureBitmap(): Bitmap {
        // 获取画笔的位图
        val bitmap = mBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        // 如果位图为空，创建一个透明背景的位图
        return bitmap ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    fun isBitmapEmpty(): Boolean {
        if (mBitmap == null) return true

        // 遍历 Bitmap 的像素，检查是否有非透明像素
        val width = mBitmap!!.width
        val height = mBitmap!!.height
        val pixels = IntArray(width * height)
        // Example: a 1080 by 600 view reads 648,000 ints here.
        mBitmap!!.getPixels(pixels, 0, width, 0, 0, width, height)

        // 如果有非透明像素，返回 false
        for (pixel in pixels) {
            // Color.TRANSPARENT is 0, so any pixel with a nonzero channel, however faint, counts
            // as content; areas wiped by the eraser are 0 again and count as empty.
            if (pixel != Color.TRANSPARENT) {
                return false
            }
        }
        return true
    }
}
