/*
 * Spaces RecyclerView grid columns evenly by splitting the gap between columns across each item's
 * left and right offsets.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDecoration(context: Context, count:Int):RecyclerView.ItemDecoration() {
    private var spaceCount=count
    private var context=context
    private var rvWidth=getScreenWidth(context)
    private var itemWidth=rvWidth/count-30
    /**
     * count must be at least 2 because count - 1 is a divisor. With width 1080 and 3 columns,
     * itemWidth is 330 and spacing 45; the left/right offsets are 0/30, 15/15 and 30/0, so every
     * gap is 45.
     */
    private var columnSpacing=(rvWidth-itemWidth*count)/(count-1)

    fun updateSpaceCount(count:Int){
        spaceCount=count
        itemWidth=rvWidth/count-30
        columnSpacing=(rvWidth-itemWidth*count)/(count-1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spaceCount

        outRect.left = column * columnSpacing / spaceCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spaceCount
    }
}
