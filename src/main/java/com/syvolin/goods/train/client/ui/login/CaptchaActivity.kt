/*
 * Runs the verification-code login screen. A countdown starts on the resend button as soon as the
 * screen opens. A complete code typed into the code view triggers a login with the phone number
 * from the intent. A successful login stores the login state, phone, token and user id in Config,
 * then registers the device brand and push token. Whatever that registration reports closes the
 * screen.
 */
package com.syvolin.goods.train.client.ui.login

import android.content.Intent
import android.util.Log
import android.view.View
import com.jyn.vcview.VerificationCodeView
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.LogInBean
import com.syvolin.goods.train.client.databinding.ActivityCaptchaBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.TimerUnit
import com.syvolin.goods.train.client.tools.phoneBrand
import com.syvolin.goods.train.client.ui.message.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CaptchaActivity : BaseActivity<ActivityCaptchaBinding>(), VerificationCodeView.OnCodeFinishListener {
    private var timer: TimerUnit? = null
    private lateinit var phone: String

    val loginModel by viewModel<LoginModel>()
    val messageViewModel by viewModel<MessageViewModel>()
    override fun requestData() {

    }


    override fun initData() {
        binding.verificationcodeview.setOnCodeFinishListener(this)
         // The launching intent must carry a "phone" extra, or the `!!` throws; the click and
         // completion handlers below read this field.
         phone = intent.getStringExtra("phone")!!
        timer = TimerUnit(binding.getCode)
        timer!!.startTime()
        binding.getCode.setOnClickListener {
            // Each tap builds a new TimerUnit on the same button before asking for another code.
            timer = TimerUnit(binding.getCode)
            timer!!.startTime()
            loginModel.getCode(phone)
        }
        binding.back.setOnClickListener { startActivity(Intent(this,LogInActivity::class.java)) ;finish() }
        loginModel.logInLiveData.observe(this,object: IStateObserver<LogInBean>(null){
            override fun onDataChange(data: LogInBean?, desc: String) {
                super.onDataChange(data, desc)
                Config.setLoginState(true)
                Config.setPhone(phone)
                // If data is null, toString() stores the text "null" instead of a token or id.
                Config.setToken(data?.access_token.toString())
                Config.setUserId(data?.user_info?.id.toString())
                // Registration runs only after the credentials are saved; its result, observed
                // below, is what finishes the activity.
                messageViewModel.hardWare(phoneBrand().lowercase(),Config.pushToken.toString()
                )
            }

            override fun onReload(v: View?) {}
        })

        messageViewModel.hardWareLiveData.observe(this, object : IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                // All four outcomes call finish(), so the screen closes whether registration
                // succeeds, fails or returns nothing.
                finish()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                finish()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                finish()
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                finish()
            }

            override fun onReload(v: View?) {}
        })
        loginModel.getCodeLiveData.observe(this,object :IStateObserver<String>(null){
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)
            }

            override fun onReload(v: View?) {}
        })
    }

    override fun onComplete(view: View?, code: String?) {
        Log.d("zzz", "输入完成的号码")
        // A null code becomes the text "null" here.
        loginModel.logIn(phone,code.toString())

    }

    override fun onTextChange(view: View?, content: String?) {

    }


}
