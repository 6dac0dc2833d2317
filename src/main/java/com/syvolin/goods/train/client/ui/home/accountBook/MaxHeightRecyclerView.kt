/*
 * Caps a RecyclerView's measured height. The cap comes from the layout attribute or from the
 * setters. While measuring, a cap above zero replaces the parent's height spec with AT_MOST that
 * cap. A cap of zero or less keeps the parent's spec unchanged.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView).apply {
            // 第一个属性为最大高度
            maxHeight = getDimensionPixelSize(0, 0)
            recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val finalHeightSpec = if (maxHeight > 0) {
            // The parent's height mode is discarded. For example, EXACTLY 500 with a cap of 300
            // measures at most 300.
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, finalHeightSpec)
    }

    // 动态设置最大高度（单位px）
    fun setMaxHeight(px: Int) {
        maxHeight = px
        requestLayout()
    }

    // 动态设置最大高度（单位dp）
    fun setMaxHeightDp(dp: Int) {
        // Truncates toward zero, for example 100dp at density 2.75 gives 275px.
        setMaxHeight((dp * context.resources.displayMetrics.density).toInt())
    }
}
