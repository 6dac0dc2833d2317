/*
 * Shows a popup below the anchor view as soon as it is constructed, holding two text fields for a
 * horsepower entry. init() inflates the layout, sizes and shows the window, then wires the
 * buttons. The confirm button hands both field texts to listener, tagged with the power type, and
 * closes the popup.
 */
package com.syvolin.goods.train.client.pop

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.listener.OnSelectSeekBarListener
import com.syvolin.goods.train.client.tools.getStatusBarHeight

class infoHorsepowerPop(private val context: Context,
                        private val layout: View,
                        private val listener: OnSelectSeekBarListener
): PopupWindow(){

    init {
        init()
    }
    fun init() {
        //加载弹出框的布局
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.pop_info_horsepower, null)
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
            // Height reaches from the anchor's bottom edge to the screen bottom, plus the status
            // bar height, e.g. 2000 - 400 + 60 = 1660 px; below Android N the WRAP_CONTENT height
            // set above is kept.
            val rect = Rect()
            layout.getGlobalVisibleRect(rect)
            val h = layout.resources.displayMetrics.heightPixels - rect.bottom
            height = h + getStatusBarHeight(context)
            showAsDropDown(layout, 0, 0)
        } else {
            showAsDropDown(layout, 0, 0)
        }
        // Tapping the outer layout closes the popup without calling listener.
        contentView.findViewById<View>(R.id.pop_info_power_lay).setOnClickListener { dismiss() }
        val edit01:EditText=contentView.findViewById<EditText>(R.id.power_edit01)
        val edit02:EditText=contentView.findViewById<EditText>(R.id.power_edit02)
        contentView.findViewById<View>(R.id.pop_info_power_ok_tv).setOnClickListener {
            // Texts are passed unparsed, so empty or non-numeric input reaches listener as typed.
            listener.onClick(edit01.text.toString(),edit02.text.toString(), OnSelectSeekBarListener.SEEKBARTYPE.power)
            dismiss()
        }
        update()
    }
}
