/*
 * Turns account-save results from the fragment's view model into UI feedback. A code of 200 sets
 * the car-number-or-location-changed flag in Config, shows a success toast and finishes the host
 * activity. Any other code toasts the returned message. observe() ties the subscription to the
 * fragment's lifecycle.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast

import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

class AccountUpdateObserver(private val fragment: ExpenseAllFragment) {
    fun observe() {
        val accountUpdateLiveData = fragment.accountModel.accountUpdateLiveData
        accountUpdateLiveData.observe(fragment) { bean ->
            onAccountUpdate(bean)
        }
    }

    private fun onAccountUpdate(bean: CarNumBean?) {
        // Null emissions are ignored, so they show no toast and leave the activity open.
        if (bean != null) {
            if (bean.code == 200) {
                Config.setCarNumOrLocateChange(true)
                Toast.makeText(fragment.requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
                fragment.requireActivity().finish()
            } else {
                Toast.makeText(fragment.requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
