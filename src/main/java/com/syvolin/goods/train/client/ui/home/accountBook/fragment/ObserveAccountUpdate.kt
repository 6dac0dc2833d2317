/*
 * Observes the account update result: on code 200 it shows a success toast, raises a change flag
 * in Config and finishes the hosting activity; other codes show the returned message, and null
 * results are ignored.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.tools.Config

internal class ObserveAccountUpdate internal constructor(private val fragment: IncomeFragment) {
    fun invokeSuspend() {
        fragment.accountModel.accountUpdateLiveData.observe(
            fragment
        ) { bean ->
            if (bean != null) {
                if (bean.code == 200) {
                    Toast.makeText(fragment.requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
                    Config.setCarNumOrLocateChange(true)
                    fragment.requireActivity().finish()
                } else {
                    Toast.makeText(fragment.requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
