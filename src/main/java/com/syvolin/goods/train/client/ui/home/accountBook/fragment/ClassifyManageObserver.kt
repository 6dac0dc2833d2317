/*
 * Keeps the expense type list in step with classifyManageLiveData. On code 200 it rebuilds the
 * list from the new data, marks the item whose id matches the saved type as selected, and submits
 * the result to the adapter. Otherwise it shows a toast with the message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast

/**
 * 分类管理观察处理任务
 * 观察 classifyManageLiveData 并更新分类列表
 */
internal class ClassifyManageObserver(
    private val fragment: ExpenseAllFragment
) {
    
    fun observe() {
        fragment.accountModel.classifyManageLiveData.observe(fragment) { bean ->
            if(bean.code == 200) {
                val newTypeList = bean.data
                newTypeList?.let {
                    fragment.expenseTypeAdapter.let { adapter ->
                        val typeList = adapter.currentList.toMutableList().apply {
                            // All old items are dropped, so only the new data remains.
                            clear()
                            addAll(newTypeList)
                            forEach {
                                it.typeSelected = if (it.id == fragment.typeSelectId){
                                    true
                                }else{
                                    false
                                }
                            }
                        }.apply {
                            // If no item matches, the selection is reset; for example,
                            // typeSelectId "5" with new ids "3" and "4" leaves typeSelectId empty.
                            if (none { it.typeSelected }) {
                                fragment.typeSelectId=""
                            }
                        }
                        // A separate copy is submitted instead of the working list.
                        adapter.submitList(typeList.toList())
                    }
                }
            }else{
                Toast.makeText(fragment.requireActivity(),bean.msg,Toast.LENGTH_SHORT).show()
            }
        }
    }
}
