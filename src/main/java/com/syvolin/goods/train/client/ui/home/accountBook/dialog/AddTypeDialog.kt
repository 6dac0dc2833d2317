/*
 * Shows the same kind of bottom-pinned, full-width dialog, here for a category name. A non-blank
 * name goes to the submit callback together with the dialog and the submit button. Unlike the
 * plate dialog, the input is passed on as typed, with no trimming or case change. submitBtn is a
 * lateinit field set in onCreate, so it cannot be read until the dialog has been shown.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.syvolin.goods.train.client.R

class AddTypeDialog(context: Context,var submit :(dia: Dialog, name:String, submitBtn:Button) -> Unit) : Dialog(context) {

    lateinit var submitBtn :Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.account_book_add_type)
        val window = getWindow()
        if(window != null){
            // Outside taps are ignored, and only the close icon or the caller closes the dialog.
            setCanceledOnTouchOutside(false)
            window.attributes.gravity = Gravity.BOTTOM;
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //设置对话框背景为透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.DialogAnimation);

            window.findViewById<ImageView>(R.id.iv_type_close).setOnClickListener {
                dismiss()
            }
            submitBtn =  window.findViewById<Button>(R.id.btn_type_submit)
            submitBtn.setOnClickListener {
                // The field is looked up again on every click instead of being kept once.
                val carName = window.findViewById<EditText>(R.id.et_type_name)
                val typeName = carName.text.toString()
                // Text made only of whitespace counts as blank and gets a toast instead of a
                // submit. Any other text, including leading or trailing spaces, is passed on
                // unchanged.
                if(typeName.isNullOrBlank()){
                    Toast.makeText(window.context,"请填写分类名称",Toast.LENGTH_SHORT).show()
                }else{
                    submit.invoke(this,carName.text.toString(),submitBtn)
                }
            }
        }
    }


}
