/*
 * Starts StandIn, launches the launcher activity once under Robolectric, prints every text on its
 * window and draws the window into a PNG under target/screenshots. Native graphics mode lets draw
 * put real pixels into the bitmap. StandIn.stop sits in finally, so it runs even when launching or
 * drawing throws.
 */
package com.syvolin.goods.train.client

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the backend stand-in, then the launcher activity under Robolectric
 * (MyApplication, then MainActivity); prints the texts on the screen and saves a PNG of it.
 * Not a test: run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StandIn.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Settling with a bound of 5000 comes before reading the window, so the texts printed
            // are what the screen shows once its loading has had time to land.
            StandIn.settle(5000)
            val root = activity.window.decorView
            println("---- screen texts ----")
            StandIn.texts(root).forEach { println(it) }
            // The window is measured and laid out at exactly 1080 by 2340 pixels, so the drawing
            // has a fixed size; an ARGB_8888 bitmap of that size takes 4 bytes a pixel, 1080 ×
            // 2340 × 4 = 10,108,800 bytes.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2340)
            val bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshots/start.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("---- screenshot: ${file.absolutePath} ----")
        } finally {
            StandIn.stop()
        }
    }
}
