/*
 * Watches the edit result from the fragment's view model. A 200 code sets the Config change flag,
 * confirms the save and closes the host activity; any other code shows the returned message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

internal class AccountUpdateCollector(
    private val fragment: ExpenseFragment
){
    /**
     * 编辑账本返回判断
     */
    fun start(){
        val accountUpdateLiveData = fragment.accountModel.accountUpdateLiveData
        accountUpdateLiveData.observe(fragment) { handle(fragment, it) }
    }

    private fun handle(fragment: ExpenseFragment, bean: CarNumBean?) {
        // A null bean is skipped silently.
        bean?.let {
            if (it.code == 200) {
                Config.setCarNumOrLocateChange(true)
                Toast.makeText(fragment.requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
                // Finishing the activity ends the edit screen, so, unlike the add flow, no form
                // fields are reset here.
                fragment.requireActivity().finish()
            } else {
                Toast.makeText(fragment.requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
