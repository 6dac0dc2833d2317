/*
 * A GridView that measures to the full height of all its rows, so it does not scroll by itself.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class MyGridView : GridView {
    constructor(mContext: Context) : super(mContext) {}
    constructor(context: Context, mAttributeSet: AttributeSet) : super(context, mAttributeSet) {}

    /**
     * 设置不滚动
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can carry beside its two mode
        // bits; AT_MOST lets the grid take as much of it as its rows need.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
