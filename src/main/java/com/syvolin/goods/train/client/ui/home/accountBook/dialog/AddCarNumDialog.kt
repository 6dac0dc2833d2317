/*
 * Shows a full-width dialog pinned to the bottom that collects a plate number and passes it to the
 * caller's submit callback. The callback also gets the dialog and its submit button, so the caller
 * decides when to dismiss or disable them. All wiring happens in onCreate, so submitBtn is only
 * set once the dialog has been created by its first show, and reading it earlier throws. While the
 * user types, the text is rewritten in place with spaces removed and letters uppercased.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.syvolin.goods.train.client.R
import java.util.Locale

class AddCarNumDialog(context: Context, var submit :(dia: Dialog, carName:String, submitBtn:Button) -> Unit) : Dialog(context) {

    lateinit var submitBtn :Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.account_book_add_carnum)
        val window = getWindow()
        if(window != null){
            // Tapping outside does not close the dialog, so the close icon or the caller must
            // dismiss it.
            setCanceledOnTouchOutside(false)
            window.attributes.gravity = Gravity.BOTTOM;
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //设置对话框背景为透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.DialogAnimation);

            val carName = window.findViewById<EditText>(R.id.et_carnum_name)
            window.findViewById<ImageView>(R.id.iv_carnum_close).setOnClickListener {
                dismiss()
            }
            submitBtn =  window.findViewById<Button>(R.id.btn_carnum_submit)
            submitBtn.setOnClickListener {
                val carNumName = carName.text.toString()
                // Blank input shows a toast and skips the callback. The text watcher strips
                // spaces, so input of spaces only ends up empty and is rejected here.
                if(carNumName.isNullOrBlank()){
                    Toast.makeText(window.context,"请填写车牌号！",Toast.LENGTH_SHORT).show()
                }else{
                    // The dialog stays open after submitting, and closing it is left to the
                    // callback.
                    submit.invoke(this,carName.text.toString(),submitBtn)
                }

            }
            carName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val carNum = editable.toString()
                    // Locale.ROOT keeps case mapping independent of the device locale. For
                    // example, "ab 12c" becomes "AB12C".
                    val carNum1 = carNum.replace(" ","").uppercase(Locale.ROOT)
                    // setText fires afterTextChanged again. On that second pass the text is
                    // already normalized, so this check stops it from running over and over.
                    if(carNum != carNum1){
                        carName.setText(carNum1)
                        // setText moves the cursor, so it is put back at the end of the rewritten
                        // text.
                        carName.setSelection(carNum1.length)
                    }
                }
            })
        }
    }
}
