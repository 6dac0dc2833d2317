/*
 * Builds a full-screen dialog with a transparent background from dialog_pay_status that neither
 * the back key nor an outside touch can cancel. Its btn view passes the dialog to disMissClick, so
 * the caller decides whether and when it closes.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.syvolin.goods.train.client.R

class PayResultDialog(context: Context, val disMissClick:(Dialog) -> Unit) :
    Dialog(context){
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pay_status)

        window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        findViewById<TextView>(R.id.btn).setOnClickListener {
            disMissClick(this)
        }
    }

}
