/*
 * Shows a bottom-anchored, non-cancelable login dialog that collects a phone number and a
 * verification code and passes them to click after local checks. Two buttons share that one
 * callback: the captcha button sends an empty code and the login button sends the typed one. Each
 * also sends the TextView that was tapped, so the caller can tell the two apart or change that
 * view. The dialog stays open after either call; the caller closes it with loginDismiss.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.databinding.DialogBottomLoginBinding

class BottomLoginDialog(context: Context, val click: (tv: TextView, phone: String, code: String) -> Unit) {
    private lateinit var dialog: AlertDialog

    init {
        val binding = DialogBottomLoginBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        dialog = builder.create()
        dialog.setCancelable(false)

        // Bottom gravity anchors the window to the screen's lower edge, and the transparent
        // background replaces the default dialog frame with the layout's own.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.close.setOnClickListener { dialog.dismiss() }
        binding.dialogLoginGetCaptcha.setOnClickListener {
            val phone = binding.dialogLoginPhone.text.toString()
            if (phone.isEmpty()) {
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The checks run in order, so an empty phone is reported before an unticked privacy
            // box, and click is never reached until both pass.
            if (!binding.dialogLoginPrivacyCb.isChecked) {
                Toast.makeText(context, "请勾选同意隐私政策后再登录", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // An empty code string is what marks this call as a captcha request rather than a
            // login.
            click.invoke(binding.dialogLoginGetCaptcha, phone, "")
        }
        binding.dialogLoginInTv.setOnClickListener {
            val phone = binding.dialogLoginPhone.text.toString()
            if (phone.isEmpty()) {
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val code = binding.dialogLoginCodeEdit.text.toString()
            if (code.isEmpty()) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The privacy check comes last, so a missing code is reported before the unticked box.
            if (!binding.dialogLoginPrivacyCb.isChecked) {
                Toast.makeText(context, "请勾选同意隐私政策后再登录", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // No dismiss follows, so a failed login leaves the entered phone and code in place.
            click.invoke(binding.dialogLoginInTv, phone, code)
        }
        dialog.show()
    }

    fun loginDismiss() {
        dialog.dismiss()
    }

}
