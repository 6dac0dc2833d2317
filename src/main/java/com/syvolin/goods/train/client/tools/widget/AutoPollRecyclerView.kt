/*
 * start() posts a runnable that scrolls and reposts itself every 16 ms while running is true.
 * stop() clears the flag and removes the pending post.
 */
package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that keeps scrolling by itself, a few pixels every frame, once start() is called
 * (the home tab's notice ticker, whose adapter repeats its items endlessly).
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var running = false

    private val poll = object : Runnable {
        override fun run() {
            if (!running) return
            // RecyclerView ignores the axis its layout manager cannot scroll, so this moves 2 px
            // per frame along the list's own axis, about 120 px/s.
            scrollBy(2, 2)
            postDelayed(this, 16)
        }
    }

    fun start() {
        // Keeps a second call from starting a second chain of posts, which would double the speed.
        if (running) return
        running = true
        postDelayed(poll, 16)
    }

    fun stop() {
        running = false
        removeCallbacks(poll)
    }

    override fun onDetachedFromWindow() {
        // Stops the loop on detach so the runnable does not keep reposting for a view that is
        // gone.
        stop()
        super.onDetachedFromWindow()
    }
}
