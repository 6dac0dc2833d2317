/*
 * On each touch this decides whether the parent ViewPager2 may intercept the gesture. Every event
 * is then passed on to the RecyclerView unchanged.
 */
package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A vertical list inside a ViewPager2 page: a drag that is mostly vertical stays with the list, a
 * mostly horizontal one is left to the pager so the pages can still be swiped.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Where the current gesture went down, compared on every move.
     */
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Takes the gesture at once, so the pager cannot take it before its direction is
                // known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // Ties stay with the list: dx 30 and dy 10 hand the drag to the pager, while dx 10
                // and dy 30 (or no movement) keep it here.
                parent?.requestDisallowInterceptTouchEvent(dy >= dx)
            }
            // Gives interception back to the pager once the gesture ends.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
