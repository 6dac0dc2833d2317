/*
 * Phone-number and SMS-code login screen. initData wires all the views: the captcha button checks
 * the phone and the privacy box, requests a code and starts a countdown. Two text watchers dim or
 * brighten the login button, and that brightness also gates the login click. A successful login
 * stores the session in Config, then sends a device registration through MessageViewModel. Every
 * outcome of that registration closes the screen through the overridden finish.
 */
package com.syvolin.goods.train.client.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.LogInBean
import com.syvolin.goods.train.client.databinding.AtyLogInBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.CountDownTimerUtils
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.tools.phoneBrand
import com.syvolin.goods.train.client.ui.message.MessageViewModel
import com.syvolin.goods.train.client.ui.personalCenter.Settings.PrivacyAty
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogInActivity : BaseActivity<AtyLogInBinding>() {
    private val loginModel: LoginModel by viewModel()
    /**
     * Time of the last login request actually sent. Starting at 0 lets the first click through.
     */
    private var lastClickTime = 0L
    val messageViewModel: MessageViewModel by viewModel()
    /**
     * Window in milliseconds during which repeated login clicks are ignored.
     */
    private val FAST_CLICK_DELAY_TIME = 2000 // 快速点击间隔

    override fun requestData() {
    }

    override fun initData() {
        // A true "recise" extra clears the stored session fields, so the screen starts from a
        // logged-out state.
        if (intent.getBooleanExtra("recise", false)) {
            Config.loginState = false
            Config.token = ""
            Config.phone = ""
            Config.idCardType = ""
            Config.userId = ""
        }
        binding.run {
            // The alpha value doubles as the enabled state: the login click proceeds only when it
            // is exactly 1f, so the button starts dimmed.
            loginInTv.alpha = 0.5f
            close.setOnClickListener { finish() }
            getCaptcha.setOnClickListener {
                // Only the length is checked, so any 11-character input passes.
                if (binding.phone.text.toString().length != 11) {
                    Toast.makeText(this@LogInActivity, "手机号码不正确，请重新输入", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (!binding.privacyCb.isChecked) {
                    Toast.makeText(this@LogInActivity, "请勾选同意隐私政策后再登录", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                loginModel.getCode(binding.phone.text.toString())
                // The countdown starts as soon as the request is sent, whatever its result: 60000
                // ms in total, ticking every 1000 ms on the getCaptcha view.
                CountDownTimerUtils(getCaptcha, 60000L, 1000L).start()//第一个参数为总的时长（毫秒），第二个为间隔（毫秒）
            }
            privacyTv.setOnClickListener {
                startActivity(Intent(this@LogInActivity, PrivacyAty::class.java))
            }
            phone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // An empty phone field dims the button. Otherwise it brightens only if the
                    // code field is also non-empty. The codeEdit watcher below mirrors this, so
                    // the button is active only when both fields hold text.
                    if (s != null && s.isEmpty()) {
                        loginInTv.alpha = 0.5f
                    } else {
                        if (codeEdit.text.toString().isNotEmpty())
                            loginInTv.alpha = 1f
                        else
                            loginInTv.alpha = 0.5f
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

            })
            codeEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isEmpty()) {
                        loginInTv.alpha = 0.5f
                    } else {
                        if (phone.text.toString().isNotEmpty())
                            loginInTv.alpha = 1f
                        else
                            loginInTv.alpha = 0.5f
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

            })
            loginInTv.setOnClickListener {
                // Ignores clicks while either field is empty, as signalled by the dimmed alpha.
                if (loginInTv.alpha != 1f) {
                    return@setOnClickListener
                }
                // Clicks within 2000 ms of the last sent request do nothing. For example, a click
                // 1500 ms later is dropped and one 2500 ms later goes through.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {

                } else {
                    if (!binding.privacyCb.isChecked) {
                        Toast.makeText(this@LogInActivity, "请勾选同意隐私政策后再登录", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // lastClickTime is updated only after a request is sent, so a rejection for
                    // the unchecked privacy box does not start the window.
                    loginModel.logIn(phone.text.toString(), codeEdit.text.toString())
                    lastClickTime = System.currentTimeMillis()
                }
            }
            // The code-request result only gets the base observer's handling, with no extra
            // reaction on this screen.
            loginModel.getCodeLiveData.observe(this@LogInActivity, object : IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                }

                override fun onReload(v: View) {

                }

            })
            loginModel.logInLiveData.observe(this@LogInActivity, object : IStateObserver<LogInBean>(null) {
                override fun onDataChange(data: LogInBean?, desc: String) {
                    super.onDataChange(data, desc)
                    Config.loginState = true
                    // If data or a field is null, toString stores the text "null" rather than an
                    // empty value.
                    Config.phone = data?.user_info?.phone.toString()
                    Config.token = data?.access_token.toString()
                    Config.userId = data?.user_info?.id.toString()
                    // Sends the lowercased phone brand and the push token. The screen stays open
                    // until this call reports back.
                    messageViewModel.hardWare(phoneBrand().lowercase(), Config.pushToken.toString())
                }

                override fun onReload(v: View) {
                }

            })
            // Data, error, failure and empty results all call finish, so the screen closes whether
            // or not the registration succeeds.
            messageViewModel.hardWareLiveData.observe(this@LogInActivity,
                object : IStateObserver<Any>(null) {
                    override fun onDataChange(data: Any?, desc: String) {
                        super.onDataChange(data, desc)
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

                    override fun onReload(v: View) {
                    }
                })
        }

    }

    /**
     * The close button and every registration outcome pass through here.
     */
    override fun finish() {
        // The keyboard is hidden before the activity is torn down.
        hideKeyboard(this)
        super.finish()
        // No enter animation for the screen underneath; this screen slides out to the top.
        overridePendingTransition(0, R.anim.slide_out_to_top)
    }
}
