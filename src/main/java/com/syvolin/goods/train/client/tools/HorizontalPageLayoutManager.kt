/*
 * A LayoutManager that pages items horizontally with no recycling. Every item is laid out on each
 * pass and shifted by offsetX. onMeasure takes the cell height from item 0, and onLayoutChildren
 * can raise it. Scroll calls clamp offsetX to the last page, and scrollToPosition jumps to a whole
 * page. pageCount and pageWidth are public, so an indicator can be driven from them.
 */
package com.syvolin.goods.train.client.tools

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in pages of rows x columns, page after page horizontally: item i goes to page
 * i / (rows * columns), filled row by row. Each cell is a column's share of the width; the height
 * is rows cells of the first item's height.
 */
class HorizontalPageLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {

    /**
     * Horizontal scroll distance in px, from 0 up to maxOffset().
     */
    private var offsetX = 0
    /**
     * Measured once from item 0 and only ever raised afterwards; it is never reset when the data
     * changes.
     */
    private var cellHeight = 0

    private val perPage get() = rows * columns

    val pageWidth get() = width - paddingLeft - paddingRight

    /**
     * Rounds up. For example, 10 items at 8 per page give (10+7)/8 = 2 pages.
     */
    val pageCount get() = if (itemCount == 0) 0 else (itemCount + perPage - 1) / perPage

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    /**
     * Turning auto-measure off makes RecyclerView call onMeasure below.
     */
    override fun isAutoMeasureEnabled() = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = android.view.View.MeasureSpec.getSize(widthSpec)
        if (itemCount > 0 && cellHeight == 0) {
            val view = recycler.getViewForPosition(0)
            addView(view)
            // Counting everything except one column as used width makes the child measure at about
            // one column's width.
            measureChildWithMargins(view, width - width / columns, 0)
            cellHeight = getDecoratedMeasuredHeight(view)
            removeAndRecycleView(view, recycler)
        }
        // The height is always rows cells plus padding, whatever the height spec asks.
        setMeasuredDimension(width, paddingTop + paddingBottom + cellHeight * rows)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        // Clamped again because the item count may have dropped since the last scroll.
        offsetX = offsetX.coerceIn(0, maxOffset())
        val cellWidth = pageWidth / columns
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, pageWidth - cellWidth, 0)
            cellHeight = maxOf(cellHeight, getDecoratedMeasuredHeight(view))
            val page = i / perPage
            // With 2 rows, 4 columns, a 800 px page and 200 px cells, item 9 is on page 1, column
            // 1, so left = paddingLeft + 800 + 200 - offsetX.
            val left = paddingLeft + page * pageWidth + (i % columns) * cellWidth - offsetX
            // Row within the page: (9 % 8) / 4 = 0 for the same item.
            val top = paddingTop + (i % perPage) / columns * cellHeight
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + getDecoratedMeasuredHeight(view))
        }
    }

    /**
     * The offset at which the last page is in view; 0 when there is one page or none.
     */
    private fun maxOffset() = maxOf(0, (pageCount - 1) * pageWidth)

    override fun canScrollHorizontally() = true

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returning less than dx tells RecyclerView the edge was reached, which ends flings and
        // triggers edge effects.
        val target = (offsetX + dx).coerceIn(0, maxOffset())
        val consumed = target - offsetX
        offsetX = target
        // Children move opposite to the scroll, so a positive dx shifts them left.
        offsetChildrenHorizontal(-consumed)
        return consumed
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = offsetX

    override fun computeHorizontalScrollRange(state: RecyclerView.State) = pageCount * pageWidth

    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = pageWidth

    /**
     * Scrolls to the start of the page holding position, not to the item itself; requestLayout
     * then places the children.
     */
    override fun scrollToPosition(position: Int) {
        offsetX = (position / perPage) * pageWidth
        requestLayout()
    }
}
