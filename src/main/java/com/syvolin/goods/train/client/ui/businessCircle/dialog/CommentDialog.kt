/*
 * Shows a full-width comment input dialog anchored to the bottom of the screen and passes
 * non-blank text to the caller's callback. The init block sets the window style, looks up the
 * views, caps input at MAX_LENGTH characters, keeps a counter label in step with the text, and
 * wires the close and submit buttons. Submitting neither dismisses the dialog nor clears the
 * field, so the callback has to handle both.
 */
package com.syvolin.goods.train.client.ui.businessCircle.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.syvolin.goods.train.client.R

class CommentDialog(
    context: Context,
    commentSubmit: (commentContent: String) -> Unit
) :
    Dialog(context) {
    val et_content: EditText
    val tv_contentNum: TextView
    private var MAX_LENGTH = 200
    var submitBtn:Button
    init {
        // requestWindowFeature must run before setContentView, because Android throws if a feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.circle_comment)
        window?.let {
            it.attributes.gravity = Gravity.BOTTOM
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height =  ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setWindowAnimations(R.style.DialogAnimation)
        }

        et_content = findViewById<EditText>(R.id.et_publish_comment)
        tv_contentNum = findViewById(R.id.tv_comment_num)
        submitBtn = findViewById(R.id.btn_comment_submit)
        // LengthFilter cuts off typed or pasted text beyond 200 characters, so the counter never
        // exceeds 200/200.
        et_content.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        // 评论输入栏监听
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, after typing "abc" the label reads 3/200, and a null sequence shows
                // 0/200.
                tv_contentNum.text = String.format("%d/%d",s?.length ?: 0 ,MAX_LENGTH)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<ImageView>(R.id.iv_comment_close).setOnClickListener {
            dismiss()
        }

        submitBtn.setOnClickListener {
            val commentContent = et_content.text.toString()
            // isBlank also rejects whitespace-only input such as "   ", not just empty text.
            if (commentContent.isBlank()) {
                // 处理评论内容为空的情况，可以提示用户输入评论内容
                Toast.makeText(context,"评论内容不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            commentSubmit(commentContent)
        }
    }



}
