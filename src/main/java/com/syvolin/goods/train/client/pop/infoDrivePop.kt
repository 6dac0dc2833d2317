/*
 * Shows a full-width popup below the anchor view as soon as it is constructed, listing driveList
 * in a grid of spanCount columns through ScreenItemAdapter. Construction runs init() once, which
 * inflates the layout, sizes and shows the window, then wires the buttons. Selection state lives
 * in each item's isSelect flag, and those items are shared with the adapter. The confirm button
 * reads the flags back, passes the first selected item to listener and closes the popup.
 */
package com.syvolin.goods.train.client.pop

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.ScreenItemAdapter
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.tools.getStatusBarHeight

class infoDrivePop(
    var context: Context,
    var layout: View,
    var driveList: ArrayList<DriveBeanItem>,
    var listener: (driveList: DriveBeanItem?) -> Unit,
    var spanCount: Int
) : PopupWindow() {
    /**
     * Runs the setup and shows the window during construction, so callers never call show
     * themselves.
     */
    init {
        init()
    }

    fun init() {
        //加载弹出框的布局
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.pop_info_drive, null)
        //设置弹出框的宽度和高度
        this.contentView = contentView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        val dw = ColorDrawable(0x50000000)
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw)
        //设置弹出窗体可点击 否则 点击外部或者按下返回键 无法隐藏pop
        this.isOutsideTouchable = true
        //弹出窗体被dismiss之后，回调此接口
        this.setOnDismissListener { }
        //设置弹窗距离顶部的范围
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Height runs from the anchor's bottom edge to the screen bottom, plus the status bar
            // height: with heightPixels 2000, rect.bottom 400 and a 60 px status bar, the popup is
            // 1660 px tall.
            val rect = Rect()
            layout.getGlobalVisibleRect(rect)
            val h = layout.resources.displayMetrics.heightPixels - rect.bottom
            height = h + getStatusBarHeight(context)
            showAsDropDown(layout, 0, 0)
        } else {
            showAsDropDown(layout, 0, 0)
        }
        // Tapping the outer layout closes the popup without calling listener.
        contentView.findViewById<View>(R.id.pop_info_drive_lay).setOnClickListener { dismiss() }
        val Adapter = ScreenItemAdapter(context, driveList){

        }
        val recy: RecyclerView = contentView!!.findViewById(R.id.pop_info_drive_recy)
        recy!!.layoutManager = GridLayoutManager(context, spanCount)
        recy.adapter = Adapter
        contentView.findViewById<View>(R.id.pop_info_drive_ok_tv).setOnClickListener {
            // Picks the first item whose isSelect is set; if none is set or driveList is empty,
            // listener receives null.
            var selectItem: DriveBeanItem? = null
            for (i in 0 until driveList.size) {
                if (driveList.get(i).isSelect) {
                    selectItem = driveList!!.get(i)
                    break
                }
            }
            listener.invoke(selectItem)
            dismiss()
        }
        update()
    }
}
