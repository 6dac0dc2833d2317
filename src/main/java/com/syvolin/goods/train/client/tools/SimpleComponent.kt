/*
 * The guide library calls getView to build the bubble and reads the anchor, fit and offset getters
 * to place it next to the highlighted view. The click listener may be set before or after the view
 * is built, because the view's click handler reads onClick only when tapped.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/**
 * The bubble of the first-use guide: the text below the highlighted item; a tap on it calls the
 * listener set with setOnMyClickListener.
 */
class SimpleComponent(private val context: Context, private val text: String) : Component {

    private var onClick: (() -> Unit)? = null

    fun setOnMyClickListener(onClick: () -> Unit) {
        this.onClick = onClick
    }

    /**
     * A new TextView is built on each call; the passed inflater is not used.
     */
    override fun getView(inflater: LayoutInflater): View = TextView(context).apply {
        text = this@SimpleComponent.text
        setTextColor(Color.WHITE)
        textSize = 15f
        gravity = Gravity.CENTER
        // 10 dp padding on every side, converted with dpToPx.
        val pad = context.dpToPx(10)
        setPadding(pad, pad, pad, pad)
        setBackgroundColor(Color.parseColor("#2381FD"))
        setOnClickListener { onClick?.invoke() }
    }

    /**
     * The bubble sits below the target, centred on it, shifted 10 down and not sideways.
     */
    override fun getAnchor() = Component.ANCHOR_BOTTOM

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getXOffset() = 0

    override fun getYOffset() = 10
}
