/*
 * A Glide BitmapTransformation that rounds only the top corners by painting the source through a
 * shader twice.
 */
package com.syvolin.goods.train.client.tools

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the top two corners of a picture by radius px (the cards of the used-truck grid).
 */
class GlideRoundTransformTop(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result is the source's own size; outWidth and outHeight are not used.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        val w = toTransform.width.toFloat()
        val h = toTransform.height.toFloat()
        // Rounds all four corners first.
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
        // square off the bottom corners again
        canvas.drawRect(RectF(0f, h / 2, w, h), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so pictures rounded by 8 and by 12 are cached
        // separately.
        messageDigest.update("GlideRoundTransformTop$radius".toByteArray())
    }
}
