/*
 * Reacts to each result of adding an account entry. On code 200 it shows a success toast, sets the
 * Config change flag, blanks the form and the attachment list, and asks the host activity to
 * delete its recorded files. Any other code shows the returned message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.AccountBookFragmentBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookActivity

/**
 * 记账添加结果观察处理任务
 * 处理添加成功/失败的逻辑
 */
internal class AccountAddObserver(
    private val fragment: ExpenseAllFragment
) {
    
    fun observe() {
        // A null result is ignored, so no toast appears and the form is not reset.
        fragment.accountModel.accountAddLiveData.observe(fragment) { bean ->
            if (bean != null) {
                if (bean.code == 200) {
                    Toast.makeText( fragment.requireActivity(), "添加成功", Toast.LENGTH_SHORT)
                        .show()
                    Config.setCarNumOrLocateChange(true)
                    val binding = fragment.binding as AccountBookFragmentBinding
                    binding.etAccountBookMoney.setText("")
                    binding.etAccountBookRemark.setText("")
                    binding.tvExpenseDate.setText("")
                    binding.locationData.check(R.id.rb_not)
                    // 清空数据并刷新适配器
                    fragment.picList.clear()
                    // The list was cleared in place rather than replaced, so the adapter is told
                    // that the whole data set changed.
                    fragment.addAdapter.notifyDataSetChanged()
                    // 删除 Activity 记录路径下的文件
                    (fragment.requireActivity() as AccountBookActivity).deleteFileByPath()
                } else {
                    // Any code other than 200 counts as failure, and bean.msg is shown as it is.
                    Toast.makeText( fragment.requireActivity(), bean.msg, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
