/*
 * Builds a modal loading dialog from a fixed layout and style. Builder stores the message text,
 * whether the message shows and two cancel flags, then create() inflates the layout, applies them
 * and returns a dialog that is not yet shown. The private constructor makes Builder the only way
 * to get an instance.
 */
package com.syvolin.goods.train.client.base.loading

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syvolin.goods.train.client.R

class MMLoading private constructor(
    context: Context,
    themeResId: Int
) :
    Dialog(context, themeResId) {

    class Builder(private val context: Context) {
        private var message: String? = null
        /**
         * Defaults: the message shows, and the dialog cannot be dismissed by the back key or an
         * outside tap.
         */
        private var isShowMessage = true
        private var isCancelable = false
        private var isCancelOutside = false

        /**
         * 设置提示信息
         */
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        /**
         * 创建有进度的loading
         */
        fun create(): MMLoading {
            val inflater = LayoutInflater.from(context)
            // A null parent is passed because setContentView attaches the layout later.
            @SuppressLint("InflateParams") val layout = inflater.inflate(R.layout.dialog_mm_loading, null)
            val loadingDialog = MMLoading(context, R.style.MyDialogStyle)
            val tvMessage = layout.findViewById<TextView>(R.id.tipTextView)
            // GONE hides the message and frees its space, so the dialog shows only the spinner
            // area.
            if (isShowMessage) {
                tvMessage.text = message
            } else {
                tvMessage.visibility = View.GONE
            }
            loadingDialog.setContentView(layout)
            loadingDialog.setCancelable(isCancelable)
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside)
            return loadingDialog
        }
    }
}
