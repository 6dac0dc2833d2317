/*
 * A button that can be dragged inside its parent ViewGroup and, when released, snaps to the nearer
 * left or right edge. A touch that moves no more than clickThreshold pixels on either axis counts
 * as a click instead. onTouchEvent records the start on DOWN, moves and clamps the view on MOVE,
 * and snaps or clicks on UP or CANCEL.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import kotlin.math.abs

class DraggableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * View position at ACTION_DOWN; each move adds the finger's raw offset to it.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0
    /**
     * Raw screen coordinates, which do not shift as the view itself moves.
     */
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    private var isDragging = false
    private var parentView: ViewGroup? = null
    private val parentRect = Rect()
    private var clickThreshold = 10
    private var clickPerformed = false

    private val horizontalPadding = 15 // 水平方向的内边距
    private val topPadding = 80 // 上方的内边距
    private val bottomPadding = 40 // 下方的内边距

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (parent is ViewGroup) {
            parentView = parent as ViewGroup
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = x.toInt()
                initialY = y.toInt()
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                isDragging = false
                clickPerformed = false
                // Returning true keeps later MOVE and UP events coming to this view; DOWN is not
                // passed to the base class.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - initialTouchX).toInt()
                val dy = (event.rawY - initialTouchY).toInt()

                // A drag starts once either axis passes 10 px, for example dx = 12; from then on
                // the parent may not intercept the gesture.
                if (!isDragging && (abs(dx) > clickThreshold || abs(dy) > clickThreshold)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (isDragging) {
                    var newX = initialX + dx
                    var newY = initialY + dy

                    parentView?.let {
                        it.getDrawingRect(parentRect)
                        val maxDx = parentRect.width() - width
                        val maxDy = parentRect.height() - height - bottomPadding

                        // Y is kept between topPadding and parent height minus button height minus
                        // bottomPadding, all in raw pixels. coerceIn needs that maximum to be at
                        // least 80, so the parent must be at least button height plus 120 px tall.
                        // With a 1080-wide parent and a 200-wide button, x stays in 0..880.
                        newY = newY.coerceIn(topPadding, maxDy)
                        newX = newX.coerceIn(0, maxDx)
                    }

                    x = newX.toFloat()
                    y = newY.toFloat()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // 在拖动结束时，判断是靠左还是靠右
                    snapToHorizontalEdge()
                    isDragging = false
                } else {
                    // event.x and event.y are local to the view, so this checks that the finger
                    // lifted over the button.
                    if (!clickPerformed && isWithinBounds(event.x, event.y)) {
                        clickPerformed = performClick()
                    }
                }
                initialX = 0
                initialY = 0
                initialTouchX = 0f
                initialTouchY = 0f
            }
        }

        return super.onTouchEvent(event)
    }

    private fun isWithinBounds(x: Float, y: Float): Boolean {
        return x in 0f..width.toFloat() && y in 0f..height.toFloat()
    }

    private fun snapToHorizontalEdge() {
        parentView?.let {
            it.getDrawingRect(parentRect)
            val parentWidth = parentRect.width()
            val centerX = x + width / 2

            // The padding sits on both sides and cancels, so this is centerX < parentWidth / 2.
            // With parent 1080, width 200 and x 300, centerX 400 snaps left to 15; otherwise x
            // becomes 1080 - 200 - 15 = 865, and a tie goes right.
            if (centerX - horizontalPadding < parentWidth - centerX - horizontalPadding) {
                // 靠左
                x = horizontalPadding.toFloat()
            } else {
                // 靠右
                x = (parentWidth - width - horizontalPadding).toFloat()
            }
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
