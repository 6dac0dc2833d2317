/*
 * Overrides one method of the AppCompat check box.
 */
package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The check boxes of the filter chips and the favourite button: a tap does not tick it; the
 * screens set its state themselves (their click listeners flip isChecked, or wait for the server).
 */
class QCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {
    /**
     * performClick calls toggle before reaching the click listener, so taps still reach listeners
     * but never change the checked state.
     */
    override fun toggle() {}
}
