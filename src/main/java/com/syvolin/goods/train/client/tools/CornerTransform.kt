/*
 * Glide Transformation that crops the source bitmap around its centre to the target aspect ratio
 * and paints the crop into an ARGB_8888 bitmap with rounded corners. The bitmap comes from Glide's
 * pool when one is available. It then covers each corner not enabled through setNeedCorner with a
 * plain square, so that corner stays sharp. All four flags start false, so unless setNeedCorner is
 * called first, every corner comes out square.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

/**
 * 圆角矩形变换类
 */
class CornerTransform(context: Context?, private var radius: Float) : Transformation<Bitmap> {
    private val mBitmapPool: BitmapPool
    private var isLeftTop = false
    private var isRightTop = false
    private var isLeftBottom = false
    private var isRightBotoom = false

    init {
        // The context!! throws if a null context is passed, even though the parameter type allows
        // null.
        mBitmapPool = Glide.get(context!!).bitmapPool
    }

    /**
     * 設置哪些需要圆角
     * @param leftTop 左上圆角标示
     * @param rightTop 右上圆角标示
     * @param leftBottom 左下圆角标示
     * @param rightBottom 右下圆角标示
     */
    fun setNeedCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        isLeftTop = leftTop
        isRightTop = rightTop
        isLeftBottom = leftBottom
        isRightBotoom = rightBottom
    }
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val bitmap = resource.get()
        var width: Int
        var height: Int
        // For a wide target the crop keeps the full bitmap width and shrinks the height to match,
        // e.g. 200x100 on a 400x400 bitmap gives 400x200. If that height exceeds the bitmap, as
        // for a 400x150 bitmap, the height becomes 150 and the width 150*2 = 300.
        if (outWidth > outHeight) {//改变宽高比例
            val widthFloat = outWidth.toFloat()
            val heightFloat = outHeight.toFloat()
            width = bitmap.width
            height = (bitmap.width * (heightFloat / widthFloat)).toInt()
            if (height > bitmap.height) {
                height = bitmap.height
                width = (bitmap.height * (widthFloat / heightFloat)).toInt()
            }
        } else if (outWidth < outHeight) {
            val widthFloat = outWidth.toFloat()
            val heightFloat = outHeight.toFloat()
            height = bitmap.height
            width = (bitmap.height * (widthFloat / heightFloat)).toInt()
            if (width > bitmap.width) {
                width = bitmap.width
                height = (bitmap.width * (heightFloat / widthFloat)).toInt()
            }
        } else {
            // For a square target the crop is the shorter side squared, e.g. 300x500 gives
            // 300x300.
            width = minOf(bitmap.width, bitmap.height)
            height = width
        }
        // 按裁剪后的高度缩放圆角半径，不改动原始半径
        val radius = this.radius * height.toFloat() / outHeight
        // Reuses a pooled bitmap of the exact size when one exists; otherwise a new one is
        // allocated.
        var result = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result!!)
        val paint = Paint()
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Integer half of the trimmed margin; translating the shader by minus this offset centres
        // the crop window on the source, e.g. 400-300 gives dx 50.
        val dx = (bitmap.width - width) / 2
        val dy = (bitmap.height - height) / 2
        if (dx != 0 || dy != 0) {
            val shaderMatrix = Matrix()
            shaderMatrix.setTranslate(-dx.toFloat(), -dy.toFloat())
            bitmapShader.setLocalMatrix(shaderMatrix)
        }
        paint.shader = bitmapShader
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Each square drawn with the same shader refills that corner's cut-out with image pixels,
        // turning the rounded corner back into a sharp one.
        if (!isLeftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!isRightTop) {
            canvas.drawRect(canvas.width.toFloat() - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (!isLeftBottom) {
            canvas.drawRect(0f, canvas.height.toFloat() - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!isRightBotoom) {
            canvas.drawRect(canvas.width.toFloat() - radius, canvas.height.toFloat() - radius, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
        // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
        // recycled.
        return BitmapResource.obtain(result, mBitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
