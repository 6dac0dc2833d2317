package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The check boxes of the filter chips and the favourite button: a plain check box whose state the
 * adapters set and read.
 */
class QCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs)
