package com.syvolin.goods.train.client.ui.home

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scroller that computes scroll vectors by rows/columns of a GridLayoutManager.
 * @param context  The Context used by the scroller
 */
class GridSmoothScroller(context: Context,private val millisecondsPerInch:Float=500F) : LinearSmoothScroller(context) {

    /**
     * Called to calculate how fast to scroll the RecyclerView.
     * @param displayMetrics
     * @return Returns the speed in pixels-per-millisecond of the scroll.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per inch divided by dots per inch gives milliseconds per pixel. With the
        // default 500 at 480 dpi, that is about 1.04 ms per pixel.
        return millisecondsPerInch / displayMetrics.densityDpi
    }

    /**
     * Called when a target is found to create a scroll vector to the specified child position.
     * @param targetPosition The position of the target child.
     * @return A Vector towards the target
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val layoutManager = layoutManager

        //判断是否设置了LayoutManager以及是否是GridLayoutManager
        if (layoutManager is GridLayoutManager) {
            // This is an item-count difference, not rows. Dividing by spanCount turns it into a
            // row count, e.g. 10 items ahead with 2 spans gives 5.
            val differentRow = targetPosition - layoutManager.findFirstVisibleItemPosition()
            val span = layoutManager.spanCount
            return when(layoutManager.orientation){
                // Only the sign and direction matter to LinearSmoothScroller, since it normalises
                // the vector.
                RecyclerView.HORIZONTAL->PointF(differentRow/span.toFloat(), 0F)
                RecyclerView.VERTICAL->PointF(0F,differentRow/span.toFloat())
                else-> super.computeScrollVectorForPosition(targetPosition)
            }
        }
        return super.computeScrollVectorForPosition(targetPosition)
    }

    /**
     * The target item stops aligned at the start edge, not wherever it first becomes visible.
     */
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
