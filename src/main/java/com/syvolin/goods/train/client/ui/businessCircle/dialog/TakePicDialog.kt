/*
 * Presents a bottom sheet with camera, gallery and cancel choices, where each photo choice runs
 * its callback and then closes the dialog.
 */
package com.syvolin.goods.train.client.ui.businessCircle.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.syvolin.goods.train.client.R

class TakePicDialog(context: Context,takePic:()->Unit,gallery: () -> Unit) :Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_popupwindow)
        window?.let {
            it.attributes.gravity = Gravity.BOTTOM
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height= ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setWindowAnimations(R.style.DialogAnimation)
        }

        //取消
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener{
            // Cancel only dismisses the dialog and invokes neither callback.
            dismiss()
        }
        //拍照
        findViewById<TextView>(R.id.btn_camera).setOnClickListener {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing, and the gallery button follows the same order.
            takePic()
            dismiss()
        }
        //相册
        findViewById<TextView>(R.id.btn_photo).setOnClickListener {
            gallery.invoke()
            dismiss()
        }
    }

}
