/*
 * Rebuilds the expense-type list when a classify result arrives. On code 200 it fills the list
 * from the returned data and marks the item whose id equals typeSelectId. It blanks typeSelectId
 * when no item matches, and on any other code it toasts the message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast

fun IncomeAllFragment.observeClassifyManage() {
    accountModel.classifyManageLiveData.observe(this) { result ->
        if (result.code == 200) {
            result.data?.let { data ->
                // 创建可变列表副本
                val mutableList = expenseTypeAdapter.currentList.toMutableList()
                // The copy is emptied right away, so only the returned data remains.
                mutableList.clear()
                mutableList.addAll(data)
                mutableList.forEach { item ->
                    item.typeSelected = (item.id == typeSelectId)
                }
                if (!mutableList.any { it.typeSelected }) {
                    typeSelectId = ""
                }
                // 提交新列表
                expenseTypeAdapter.submitList(mutableList.toList())
            }
        } else {
            Toast.makeText(requireActivity(), result.msg, Toast.LENGTH_SHORT).show()
        }
    }
}
