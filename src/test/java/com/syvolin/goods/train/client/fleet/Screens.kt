/*
 * Drives Robolectric activities the way a user would. open builds an activity through setup and
 * then settles, and next takes the intent the previous activity started, checks its class and
 * opens it. tap finds a TextView by exact text, scrolling RecyclerViews only when the plain search
 * fails, and clicks the nearest view with a click listener. settle waits on StandIn, idles the
 * main looper, then waits again, so replies triggered by the work the looper ran are also waited
 * for.
 */
package com.syvolin.goods.train.client.fleet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.StandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Follows a user through screens: opens activities, taps texts, picks up started activities. */
object Screens {
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null, settle: Long = 1500): T {
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        settle(settle)
        return a
    }

    /** Lets the answers arrive and the screens' short delays (auto refresh, animations) pass. */
    fun settle(millis: Long = 1000) {
        StandIn.settle(millis)
        // The idle is always one second of looper time, whatever millis is; with the default 1000
        // the waits run 1000 ms, then the idle, then 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandIn.settle(millis / 2)
    }

    /** The activity the last start of from leads to, built and settled. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity, cls: Class<T>, settle: Long = 1500): T {
        // nextStartedActivity removes the intent it returns, so each start can be followed only
        // once.
        val intent = shadowOf(from).nextStartedActivity
        check(intent != null && intent.component?.className == cls.name) { "started: $intent" }
        return open(cls, intent, settle)
    }

    /** Taps the first shown TextView reading text, or the nearest clickable view holding it. */
    fun tap(root: View, text: String) {
        var v: View? = find(root, text) ?: scrollTo(root, text) ?: error("no \"$text\" in ${StandIn.texts(root)}")
        // Climbs to the first ancestor with a click listener; if none has one, v ends null and the
        // !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Scrolls the lists under root item by item until one shows text. */
    private fun scrollTo(root: View, text: String): TextView? {
        if (root is RecyclerView) for (i in 0 until (root.adapter?.itemCount ?: 0)) {
            root.scrollToPosition(i)
            // Measuring at the current size and laying out binds the row at i; scrollToPosition
            // alone only requests a layout, so find would not see the row yet.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.bottom)
            find(root, text)?.let { return it }
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) scrollTo(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(v: View, text: String): TextView? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(a: Activity) = StandIn.texts(a.window.decorView)
}
