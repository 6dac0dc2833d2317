/*
 * Shows a bottom-pinned dialog for typing a rejection reason of up to 100 characters, with a live
 * "count/max" counter. Unlike the other dialogs, it builds its layout and views in init. That
 * makes et_content, tv_contentNum and submitBtn usable right after construction, before show. A
 * non-blank reason goes to commentSubmit with the dialog, and the dialog stays open so the caller
 * decides when to dismiss it.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.syvolin.goods.train.client.R

class RefuseDialog(context: Context, commentSubmit :(dia: Dialog, content:String) -> Unit) : Dialog(context) {

    /**
     * This value is both the input limit and the denominator shown in the counter.
     */
    private var MAX_LENGTH = 100
    val et_content :EditText
    val tv_contentNum :TextView
    var submitBtn :Button

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.account_book_refuse)
        // If there is no window, the layout settings are skipped and the views below are still
        // looked up.
        getWindow()?.let { window ->
            window.attributes.apply {
                gravity = Gravity.BOTTOM;
                width = WindowManager.LayoutParams.MATCH_PARENT;
                height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            //设置对话框背景为透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.DialogAnimation);
        }

        et_content = findViewById<EditText>(R.id.et_account_book_comment)

        tv_contentNum = findViewById<TextView>(R.id.tv_comment_num)

        submitBtn = findViewById<Button>(R.id.btn_comment_submit)


        // LengthFilter cuts off anything past MAX_LENGTH, including pasted text, so the counter
        // never goes above 100.
        et_content.filters = arrayOf<InputFilter>(LengthFilter(MAX_LENGTH))
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // The counter follows the current text length. For example, 12 typed characters show
            // "12/100".
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                tv_contentNum.text = String.format(
                    "%d/%d",
                    charSequence?.length ?: 0,
                    MAX_LENGTH
                )
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        findViewById<ImageView>(R.id.iv_comment_close).setOnClickListener {
            dismiss()
        }
        submitBtn.setOnClickListener {
            val content = et_content.text.toString()
            // A reason made only of whitespace shows a toast and is not submitted.
            if(content.isNullOrBlank()){
                Toast.makeText(context, "请填写驳回原因！", Toast.LENGTH_SHORT).show()
            }else{
                commentSubmit.invoke(this,content)
            }

        }
    }
}
