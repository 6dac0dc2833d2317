/*
 * Settling runs in two steps. The fling listener only records the sign of the horizontal velocity.
 * The scroll listener calls settle() each time scrolling comes to rest. settle() turns the current
 * offset and that sign into a page index, clamps it to the layout manager's page count, scrolls
 * the rest of the way and reports the page if it changed. setUpRecycleView must run first, and
 * updateLayoutManger must run again if the RecyclerView later gets another layout manager.
 */
package com.syvolin.goods.train.client.tools

import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a RecyclerView laid out by HorizontalPageLayoutManager turn whole pages: when a drag or a
 * fling ends, it settles on the nearest page (one page on in the fling's direction) and reports
 * the page index.
 */
class PagingScrollHelper {
    private var recyclerView: RecyclerView? = null
    private var layoutManager: HorizontalPageLayoutManager? = null
    private var listener: ((Int) -> Unit)? = null
    /**
     * Last page reported to the listener; settle() and scrollToPosition() keep it in step with the
     * scroll offset.
     */
    private var page = 0
    /**
     * Sign of the last fling's horizontal velocity, 0 when the scroll was a plain drag; settle()
     * consumes and clears it.
     */
    private var flingDirection = 0

    fun setUpRecycleView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                flingDirection = Integer.signum(velocityX)
                // Returning false leaves the RecyclerView's own fling running; only the direction
                // is kept for settle().
                return false
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Also fires after settle's own smoothScrollBy ends; then dx is 0 and the page is
                // unchanged, so nothing repeats.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) settle()
            }
        })
        updateLayoutManger()
    }

    fun updateLayoutManger() {
        layoutManager = recyclerView?.layoutManager as? HorizontalPageLayoutManager
    }

    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun scrollToPosition(position: Int) {
        val lm = layoutManager ?: return
        recyclerView?.scrollToPosition(position)
        // Updates page without calling the listener; a pageWidth of 0 gives page 0 instead of
        // dividing by zero.
        page = if (lm.pageWidth == 0) 0 else lm.computeHorizontalScrollOffset(RecyclerView.State()) / lm.pageWidth
    }

    private fun settle() {
        val rv = recyclerView ?: return
        val lm = layoutManager ?: return
        if (lm.pageWidth == 0) return
        val offset = rv.computeHorizontalScrollOffset()
        // With no fling, rounds to the nearest page: offset 1500 with pageWidth 1000 gives page 2,
        // offset 1400 gives page 1.
        var target = Math.round(offset.toFloat() / lm.pageWidth)
        // A fling picks by direction from the page the offset is in: offset 1400 and width 1000
        // give page 2 forward and page 1 backward.
        if (flingDirection != 0) target = (offset / lm.pageWidth + if (flingDirection > 0) 1 else 0)
        flingDirection = 0
        // An empty layout with pageCount 0 clamps to page 0.
        target = target.coerceIn(0, maxOf(0, lm.pageCount - 1))
        val dx = target * lm.pageWidth - offset
        if (dx != 0) rv.smoothScrollBy(dx, 0)
        if (target != page) {
            page = target
            listener?.invoke(page)
        }
    }
}
