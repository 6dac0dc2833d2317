/*
 * Applies the shared popup settings: content, size, focus, tap-outside dismissal and a solid
 * background colour.
 */
package com.syvolin.goods.train.client.pop

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

/**
 * The setup the drop-down pops share: content and size, focusable, closed by a tap outside, over
 * a background of the given colour.
 */
internal fun PopupWindow.setUp(content: View, width: Int, height: Int, background: Int) {
    contentView = content
    this.width = width
    this.height = height
    // Focus lets the popup receive the back key, which closes it.
    isFocusable = true
    isOutsideTouchable = true
    // Outside taps only close the popup once a background drawable is set, so this call is needed
    // as well as isOutsideTouchable.
    setBackgroundDrawable(ColorDrawable(background))
}
