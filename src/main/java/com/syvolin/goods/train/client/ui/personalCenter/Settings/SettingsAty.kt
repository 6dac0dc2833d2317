/*
 * Keeps the profile screen in step with PersonalCenterViewModel and LoginModel. requestData
 * fetches the profile, the click handlers start edits, and getObService routes each LiveData
 * answer back into the views, the progress dialog and the activity result. Avatar and birthday
 * edits both end in updateInfo, and a successful update fetches the profile again so the views
 * redraw through the same observer. Logout and account cancellation both end this screen, and
 * logout clears the stored session whatever the server answers.
 */
package com.syvolin.goods.train.client.ui.personalCenter.Settings

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.UserInfoBean
import com.syvolin.goods.train.client.bean.uploadFileBean
import com.syvolin.goods.train.client.databinding.AtySettingsBinding
import com.syvolin.goods.train.client.databinding.DialogBinding
import com.syvolin.goods.train.client.dialog.ZhuXiaoDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.showImage
import com.syvolin.goods.train.client.ui.login.LoginModel
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置: the profile (avatar, nickname, birthday, phone), the privacy policy, cancelling the account
 * and logging out. RESULT_OK tells the caller that the profile changed and should be fetched again.
 */
class SettingsAty : BaseActivity<AtySettingsBinding>() {

    /**
     * Both are Koin view models tied to this activity, so their LiveData outlive configuration
     * changes.
     */
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    private val loginModel by viewModel<LoginModel>()

    override fun initData() {
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "设置"
        // Avatar: pick a picture, crop it, upload the crop, then save its URL in the profile.
        binding.handRl.setOnClickListener {
            // Two chained picks: the chosen image's Uri goes to ClipImageActivity, and only the
            // path of the crop it returns is uploaded. Cancelling either step, or a result without
            // data, ends the flow with nothing sent.
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*")) { resultCode, data ->
                val picked = data?.data
                if (resultCode == RESULT_OK && picked != null) {
                    startActivityForResult(Intent(this, ClipImageActivity::class.java).setData(picked)) { code, clipped ->
                        val path = clipped?.data?.path
                        if (code == RESULT_OK && path != null) {
                            // The dialog stays up across both requests: it is dismissed only when
                            // uploadFile or the updateInfo that follows it answers or fails.
                            showProDialog()
                            personalCenterViewModel.uploadFile(File(path), "avatar")
                        }
                    }
                }
            }
        }
        binding.nicknameLL.setOnClickListener {
            val intent = Intent(this, ReviseNickNameActivity::class.java)
            intent.putExtra("nickName", binding.nickname.text.toString())
            startActivityForResult(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    // Only the label is updated, from the returned "nick" extra; no request is
                    // sent from here, and RESULT_OK asks the caller to fetch the profile again.
                    binding.nickname.text = data?.getStringExtra("nick")
                    setResult(RESULT_OK)
                }
            }
        }
        binding.birthday.setOnClickListener { pickBirthday() }
        binding.privacyTv.setOnClickListener {
            startActivity(Intent(this, PrivacyAty::class.java))
        }
        binding.zhuXiao.setOnClickListener {
            // The account is cancelled only when ZhuXiaoDialog runs this callback; the answer
            // arrives in userDestroyLiveData.
            ZhuXiaoDialog(this) { loginModel.userDestroy() }
        }
        binding.logOut.setOnClickListener { showLogOutDialog() }
        getObService()
    }

    override fun requestData() {
        personalCenterViewModel.userInfo()
    }

    private fun getObService() {
        personalCenterViewModel.userInfoLiveData.observe(this, object : IStateObserver<UserInfoBean>(null) {
            override fun onDataChange(data: UserInfoBean?, desc: String) {
                super.onDataChange(data, desc)
                data?.let {
                    showImage(this@SettingsAty, it.avatar, binding.handImg, true, R.mipmap.head_mine, R.mipmap.head_mine)
                    binding.nickname.text = it.userName
                    binding.birthdayValue.text = it.birthday
                    binding.phone.text = it.phone
                }
            }

            override fun onReload(v: View?) {}
        })

        // The uploaded avatar's URL becomes the profile's avatar; the other fields are sent empty
        // and stay as they are.
        personalCenterViewModel.uploadFileLiveData.observe(this, object : IStateObserver<uploadFileBean>(null) {
            override fun onDataChange(data: uploadFileBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null upload result has no URL to save, so the chain stops here and only the
                // dialog is closed.
                if (data == null) {
                    dissmissProDialog()
                    return
                }
                // The arguments are positional: the second carries the avatar URL and the third
                // the birthday, as the call in pickBirthday shows.
                personalCenterViewModel.updateInfo("", data.url, "")
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                dissmissProDialog()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                dissmissProDialog()
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.updateInfoLiveData.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)
                dissmissProDialog()
                Toast.makeText(this@SettingsAty, "修改成功", Toast.LENGTH_SHORT).show()
                // Set on every successful update, so the caller refetches even if the user then
                // leaves with back.
                setResult(RESULT_OK)
                // The new profile redraws avatar, name and birthday through the userInfoLiveData
                // observer.
                personalCenterViewModel.userInfo()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                dissmissProDialog()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                dissmissProDialog()
            }

            override fun onReload(v: View?) {}
        })

        // Whatever the server answers, the session ends here.
        loginModel.logOutLiveData.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)
                logOutDone()
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                logOutDone()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                logOutDone()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                logOutDone()
            }

            override fun onReload(v: View?) {}
        })

        // The account is gone on the server; ZhuXiaoActivity clears the session and goes home.
        loginModel.userDestroyLiveData.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)
                // Only onDataChange is overridden to leave, so any other outcome keeps the user on
                // this screen.
                startActivity(Intent(this@SettingsAty, ZhuXiaoActivity::class.java))
                finish()
            }

            override fun onReload(v: View?) {}
        })
    }

    private fun pickBirthday() {
        val calendar = Calendar.getInstance()
        // The callback's month is zero-based, hence month + 1. Month 0 and day 7 are written as 01
        // and 07 through %02d. Locale.ROOT keeps the digits ASCII in any device language.
        val picker = DatePickerDialog(this, { _, year, month, day ->
            showProDialog()
            personalCenterViewModel.updateInfo("", "", String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // The picker opens on today and cannot move past it, so no future birthday can be sent.
        picker.datePicker.maxDate = System.currentTimeMillis()
        picker.show()
    }

    private fun showLogOutDialog() {
        val dialogBinding = DialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnLogOut.setOnClickListener {
            dialog.dismiss()
            // The dialog closes first; the answer, success or not, arrives in logOutLiveData.
            loginModel.loginOut()
        }
        dialog.show()
    }

    /**
     * Clears the stored session like a 401 does. The result is not RESULT_OK, so the caller does
     * not ask for the profile of a user who is no longer logged in.
     */
    private fun logOutDone() {
        Config.loginState = false
        Config.token = ""
        Config.phone = ""
        Config.idCardType = ""
        Config.userId = ""
        // Because the last setResult before finish is the one delivered, this replaces any
        // RESULT_OK that an earlier edit set.
        setResult(RESULT_CANCELED)
        finish()
    }
}
