/*
 * Sets item offsets so a grid of spanCount columns gets even gaps between cells and none on the
 * outer edges.
 */
package com.syvolin.goods.train.client.tools

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid of spanCount columns: rowSpacing px between rows and
 * columnSpacing px between columns, none on the outer edges.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed reports NO_POSITION (-1) and gets no offset.
        if (position < 0) return
        val column = position % spanCount
        // Each cell gives up the same total width. With 3 columns and 30 px: column 0 gets 0 and
        // 20, column 1 gets 10 and 10, column 2 gets 20 and 0. That leaves 20+10 = 30 px in each
        // gap and 20 px taken from every cell.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        // The first row gets no top gap; every later row gets rowSpacing above it.
        if (position >= spanCount) outRect.top = rowSpacing
    }
}
