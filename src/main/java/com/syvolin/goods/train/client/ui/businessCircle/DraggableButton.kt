/*
 * A button that the user can drag inside its parent and that snaps to the nearer side edge on
 * release. onTouchEvent records the start on DOWN, starts a drag once the finger passes a
 * threshold, clamps each MOVE to the parent's bounds, and on UP either snaps or, when no drag
 * happened, fires performClick itself. The parent is read again on every event, and its drawing
 * rect is refreshed before clamping and before snapping.
 */
package com.syvolin.goods.train.client.ui.businessCircle

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import kotlin.math.abs

/**
 * 一个可以在父布局内拖动的按钮，具有以下特性：
 * 1. 可以在父布局内移动，拖动范围限制在父布局内（顶部和底部留有边距）
 * 2. 按钮会自动吸附到父布局的左边或右边
 * 3. 在移动过程中不会触发点击事件，只有在确认为点击时才触发（通过 performClick 方法）
 * 4. 如果没有移动，点击事件会被触发
 */
class DraggableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Start position from x and y, which include translation, while the touch start uses raw
     * screen coordinates; each move adds the raw finger delta to this start.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var isDragging = false
    private var clickPerformed = false
    private var parentView: ViewGroup? = null
    private val parentRect = Rect()
    /**
     * Pixel distance on either axis the finger must exceed before the touch counts as a drag;
     * staying within 10 on both axes keeps it a click.
     */
    private var clickThreshold = 10
    private val horizontalPadding = 15 // 水平方向的边距
    /**
     * The drag range runs from topPadding down to bottomPadding above the parent's bottom;
     * horizontalPadding applies only when snapping.
     */
    private val topPadding = 80
    private val bottomPadding = 40

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 获取父布局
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
                // Returning true without calling super keeps this view receiving the rest of the
                // gesture; the base class never sees this DOWN.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = (event.rawX - initialTouchX).toInt()
                val deltaY = (event.rawY - initialTouchY).toInt()

                if (!isDragging && (abs(deltaX) > clickThreshold || abs(deltaY) > clickThreshold)) {
                    isDragging = true
                    // Once dragging starts, the parent is told not to intercept, so a scrolling
                    // container cannot take over the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (isDragging) {
                    // 计算新位置
                    var newX = initialX + deltaX
                    var newY = initialY + deltaY

                    // 获取父布局边界
                    parentView?.let { parent ->
                        parent.getDrawingRect(parentRect)
                        val maxX = parentRect.width() - width
                        // coerceIn throws on an empty range, so the parent must be at least the
                        // button height plus 120 pixels tall; for example, with a parent 1000 tall
                        // and a button 100 tall, newY stays in 80..860, and 900 becomes 860.
                        val maxY = parentRect.height() - height - bottomPadding

                        newY = newY.coerceIn(topPadding, maxY)
                        newX = newX.coerceIn(0, maxX)
                    }

                    x = newX.toFloat()
                    y = newY.toFloat()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    snapToHorizontalEdge()
                    isDragging = false
                } else if (!clickPerformed && isWithinBounds(event.x, event.y)) {
                    // A click is a gesture that never crossed the threshold and ends with the
                    // finger over the button in local coordinates; storing performClick's result
                    // keeps one gesture from clicking twice.
                    clickPerformed = performClick()
                }
                initialX = 0
                initialY = 0
                initialTouchX = 0f
                initialTouchY = 0f
            }
        }

        // Every event except DOWN also reaches the base class.
        return super.onTouchEvent(event)
    }

    /**
     * 检查坐标是否在按钮范围内
     */
    private fun isWithinBounds(x: Float, y: Float): Boolean {
        return x in 0f..width.toFloat() && y in 0f..height.toFloat()
    }

    /**
     * 将按钮吸附到水平边缘（左边或右边）
     */
    private fun snapToHorizontalEdge() {
        parentView?.let { parent ->
            parent.getDrawingRect(parentRect)

            val parentWidth = parentRect.width()
            val buttonCenterX = x + width / 2

            // The two padding terms cancel, so this compares the center with half the parent
            // width; for example, with parent 1080 and button 200 at x 300, the center is 400, so
            // x becomes 15, and at x 500 the center is 600, so x becomes 865.
            if (buttonCenterX - horizontalPadding < parentWidth - buttonCenterX - horizontalPadding) {
                x = horizontalPadding.toFloat()
            } else {
                x = (parentWidth - width - horizontalPadding).toFloat()
            }
        }
    }

    /**
     * 允许外部可以手动触发点击事件
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }
}
