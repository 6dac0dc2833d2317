/*
 * Helpers the market tests call to build MainActivity, reach its home fragment or one list row,
 * and read what Robolectric's shadows recorded. They keep no state of their own, so each call
 * reflects only what happened before it.
 */
package com.syvolin.goods.train.client.market

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.ui.home.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The steps the market tests share: open a screen, reach a list row, follow a started screen. */
object Screens {
    fun main(login: Boolean = false, identity: String = "1"): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // buildActivity does not create the activity yet, so signing in before setup lets
        // MainActivity start with the session already present.
        if (login) StandIn.login(identity = identity)
        val activity = controller.setup().get()
        StandIn.settle(2000)
        return activity
    }

    fun home(activity: MainActivity): HomeFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** Row pos of rv, bound by its adapter as the list would show it. */
    fun row(rv: RecyclerView, pos: Int): View {
        // Binding through the adapter gives the row without any RecyclerView layout pass; the
        // unchecked cast lets a holder of any type reach bindViewHolder.
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }

    /**
     * Reading the next started intent takes it off the shadow's queue, so a second call sees the
     * following one, or null.
     */
    fun startedClass(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * getShownDialogs keeps dismissed dialogs too, hence the isShowing filter here and in
     * lastDialog, which throws when none is showing.
     */
    fun shownDialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { StandIn.texts(it.window!!.decorView) }

    fun lastDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
}
