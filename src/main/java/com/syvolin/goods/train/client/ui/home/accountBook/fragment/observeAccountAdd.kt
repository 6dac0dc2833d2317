/*
 * Two form hosts handle the shared model's account-add result in the same way. On code 200 they
 * toast success, flag the change through Config, and clear the money, remark and date fields. They
 * also reset the location radio group, empty the picture list, refresh its adapter and ask the
 * host AccountBookActivity to delete files. Any other code shows the returned message instead. The
 * extension serves IncomeAllFragment and the class serves IncomeFragment, and they differ only in
 * which radio button they check.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookActivity

fun IncomeAllFragment.observeAccountAdd() {
    accountModel.accountAddLiveData.observe(this) {
        // A null result is ignored, so nothing is shown or reset.
        it?.let {
            if (it.code == 200) {
                Toast.makeText(requireActivity(), "添加成功", Toast.LENGTH_SHORT).show()
                //有新的支出、收入产生
                Config.setCarNumOrLocateChange(true)
                binding.etAccountBookMoney.setText("")
                binding.etAccountBookRemark.setText("")
                binding.tvExpenseDate.setText("")
                binding.locationData.check(R.id.rb_not)
                picList.clear()
                addAdapter.notifyDataSetChanged()
                (requireActivity() as AccountBookActivity).deleteFileByPath() //删除文件
            } else {
                Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * invokeSuspend registers a new observer with the fragment as lifecycle owner each time it is
 * called, so calling it twice shows duplicate toasts and resets.
 */
internal class ObserveAccountAdd internal constructor(private val fragment: IncomeFragment) {
    fun invokeSuspend() {
        fragment.accountModel.accountAddLiveData.observe(
            fragment
        ) { bean ->
            if (bean != null) {
                if (bean.code == 200) {
                    Toast.makeText(fragment.requireActivity(), "添加成功", Toast.LENGTH_SHORT).show()
                    Config.setCarNumOrLocateChange(true)
                    // Reset the form for the next entry
                    fragment.binding.etAccountBookMoney.setText("")
                    fragment.binding.etAccountBookRemark.setText("")
                    fragment.binding.tvExpenseDate.text = ""
                    // This form resets to rb_is, while IncomeAllFragment resets to rb_not.
                    fragment.binding.locationData.check(
                        R.id.rb_is
                    )
                    fragment.picList.clear()
                    fragment.addAdapter.notifyDataSetChanged()
                    // The host must be an AccountBookActivity, or this cast throws.
                    val activity = fragment.requireActivity() as AccountBookActivity
                    activity.deleteFileByPath()
                } else {
                    Toast.makeText(fragment.requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
