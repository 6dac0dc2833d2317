/*
 * Shows a full-screen guide overlay with a transparent background that the back key and outside
 * taps cannot close. Its only wired exit is the tv_guide_know click.
 */
package com.syvolin.goods.train.client.ui.businessCircle.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.syvolin.goods.train.client.R

class ShadowDialog(context: Context,val disMissClick: () -> Unit) : Dialog(context) {


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.guide_view_layout)
        window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        findViewById<TextView>(R.id.tv_guide_know).setOnClickListener {
            // Does not call dismiss() itself, so the disMissClick callback has to close the
            // dialog.
            disMissClick.invoke()
        }
    }



}
