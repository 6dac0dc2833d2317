/*
 * Edits the user's nickname. The current name arrives in the "nickName" extra, and confirming
 * sends the field's text through PersonalCenterViewModel.updateInfo. A successful update shows a
 * toast and returns the name to the caller under the "nick" extra.
 */
package com.syvolin.goods.train.client.ui.personalCenter.Settings

import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.Toast
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyReviseNickNameBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *   修改昵称
 */
class ReviseNickNameActivity : BaseActivity<AtyReviseNickNameBinding>() {
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    override fun initData() {
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "修改昵称"
        val stringExtra = intent.getStringExtra("nickName")
        binding.reviseName.text = Editable.Factory.getInstance().newEditable(stringExtra)
        binding.sure.setOnClickListener {
            // Only the first argument carries the nickname; the other two are passed as empty
            // strings.
            personalCenterViewModel.updateInfo(binding.reviseName.text.toString(), "", "")
        }
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is active.
        personalCenterViewModel.updateInfoLiveData.observe(
            this@ReviseNickNameActivity,
            object : IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(this@ReviseNickNameActivity, "修改成功", Toast.LENGTH_SHORT).show()
                    val intent = Intent()
                    // The field is read again at success time, so the caller gets whatever the
                    // text box holds then.
                    intent.putExtra("nick", binding.reviseName.text.toString())
                    setResult(RESULT_OK, intent)
                    finish()
                }

                // Failures are left to the base IStateObserver handling, and the screen stays
                // open.
                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View?) {}
            },
        )
    }

    override fun requestData() {

    }
}
