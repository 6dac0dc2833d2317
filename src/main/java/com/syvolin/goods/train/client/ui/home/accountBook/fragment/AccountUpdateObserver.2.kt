/*
 * Listens to the fragment's account-update LiveData and reacts to each save result; observe()
 * needs the fragment's accountModel to exist already.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast

import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

/**
 *@desc 账本该账更新监听
 */
class AccountUpdateObserver(
    private val fragment: IncomeAllFragment
) {
    /** 开始监听 */
    fun observe() {
        val accountUpdateLiveData = fragment.accountModel.getAccountUpdateLiveData()
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        accountUpdateLiveData.observe(fragment) { bean ->
            showResult(fragment, bean)
        }

    }

    private fun showResult(finishFragment: IncomeAllFragment, bean: CarNumBean?) {
        bean?.let {
            // Code 200 shows success, flags the change in Config and closes the activity; any
            // other code shows the returned message; a null bean does nothing.
            if (it.code == 200) {
                Toast.makeText(finishFragment.requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
                Config.setCarNumOrLocateChange(true)
                finishFragment.requireActivity().finish()
            } else {
                Toast.makeText(finishFragment.requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            }

        }
    }


}
