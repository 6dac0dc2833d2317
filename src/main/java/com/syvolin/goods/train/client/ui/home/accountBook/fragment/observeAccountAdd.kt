package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookActivity

fun IncomeAllFragment.observeAccountAdd() {
    accountModel.accountAddLiveData.observe(this) {
        it?.let {
            // On success every input is reset so the next entry starts blank.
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
