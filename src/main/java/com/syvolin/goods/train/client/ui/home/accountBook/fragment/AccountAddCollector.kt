/*
 * Watches the add result from the fragment's view model and reacts to it. A success resets the
 * entry form, the picture list and the host activity's files. A failure only shows the server
 * message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookActivity
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

/**
 * 添加账本返回判断；
 */
internal class AccountAddCollector(
    private val fragment: ExpenseFragment
) {
    fun start() {
        val accountAddLiveData = fragment.accountModel.accountAddLiveData
        // The fragment is the lifecycle owner, so results are delivered only while it is active
        // and observation ends when it is destroyed.
        accountAddLiveData.observe(fragment) {
            handle(fragment, it)
        }
    }

    private fun handle(fragment: ExpenseFragment, it: CarNumBean?) {
        // A null result is skipped with no message.
        it?.let {
            // Only code 200 counts as success; any other code shows the bean's msg instead.
            if (it.code == 200) {
                Toast.makeText(fragment.requireActivity(), "添加成功", Toast.LENGTH_SHORT).show()
                Config.setCarNumOrLocateChange(true)
                fragment.binding.etAccountBookMoney.setText("")
                fragment.binding.etAccountBookRemark.setText("")
                fragment.binding.tvExpenseDate.setText("")
                // Puts the location choice back on the rb_is radio button.
                fragment.binding.locationData.check(R.id.rb_is)
                fragment.picList.clear()
                // picList is cleared in place, so the adapter needs a full refresh to show the
                // empty list.
                fragment.addAdapter.notifyDataSetChanged()
                (fragment.requireActivity() as AccountBookActivity).deleteFileByPath()
            } else {
                Toast.makeText(fragment.requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
