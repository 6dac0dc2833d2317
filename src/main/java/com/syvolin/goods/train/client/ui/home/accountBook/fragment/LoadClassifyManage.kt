/*
 * Keeps the expense type list in step with the fragment's classify manage results while the
 * fragment's lifecycle is active. On code 200 the new items replace the old ones, and the item
 * matching the remembered id is marked selected. Any other code shows the returned message as a
 * toast.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast

internal class LoadClassifyManage internal constructor(private val fragment: IncomeFragment) {
    fun invokeSuspend() {
        fragment.accountModel.classifyManageLiveData.observe(
            fragment
        ) { bean ->
            if (bean.code == 200) {
                val dataList = bean.data
                // Null data leaves both the list and the remembered selection untouched.
                dataList?.let {
                    val list = fragment.expenseTypeAdapter.currentList
                        .toMutableList()
                    list.clear()
                    list.addAll(it)
                    list.forEach { l ->
                        l.typeSelected = l.id == fragment.typeSelectId
                    }
                    // Drop the remembered selection when that type is no longer listed
                    val find = list.find { it.typeSelected }
                    if (find == null) {
                        fragment.typeSelectId = ""
                    }
                    // A fresh copy is submitted so the adapter has a new list to diff against the
                    // old one.
                    fragment.expenseTypeAdapter.submitList(list.toList())
                }
            } else {
                Toast.makeText(fragment.requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
