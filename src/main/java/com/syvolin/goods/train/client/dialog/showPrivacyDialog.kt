/*
 * Shows a full-width privacy agreement page in a WebView, which the user must accept or refuse.
 * Accepting calls Config.setFirst(false), runs onClick and closes the dialog. Refusing ends the
 * process.
 */
package com.syvolin.goods.train.client.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvolin.goods.train.client.databinding.DialogPrivacyBinding
import com.syvolin.goods.train.client.tools.Config
import kotlin.system.exitProcess

class showPrivacyDialog(context: Context,val onClick:()->Unit) : Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        //点击区域外不消失
        setCancelable(false)
        // Full width, but the height follows the layout content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val webSettings=binding.web.settings
        webSettings.javaScriptEnabled = true
        // The agreement is a remote page loaded when onCreate runs on the first show, so what it
        // displays depends on network access at that moment.
        binding.web.loadUrl("https://www.privacy-host.example/detail/#/hcqAgreement")

        binding.okTv.setOnClickListener{
            Config.setFirst(false)
            onClick()
            dismiss()
        }

        binding.noTv.setOnClickListener{
            // exitProcess(0) ends the whole app process immediately, without dismissing the dialog
            // or running onClick.
            exitProcess(0)
        }


    }

    fun dialogShow() {
        show()
    }

    fun dialogCancel() {
        dismiss()
    }
}
