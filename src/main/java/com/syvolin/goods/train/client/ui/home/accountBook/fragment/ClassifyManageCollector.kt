/*
 * Applies the category list from the view model to the fragment's expense type adapter and keeps
 * the user's selection while that type is still in the list.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyManageBean

/**
 * 处理分类管理接口返回；
 */
internal class ClassifyManageCollector(
    private val fragment: ExpenseFragment
) {
    fun start() {
        val classifyManageLiveData = fragment.accountModel.classifyManageLiveData
        classifyManageLiveData.observe(fragment) { handle(fragment, it) }
    }

    private fun handle(fragment: ExpenseFragment, it: ClassifyManageBean) {
        if (it.code == 200) {
            // A success with null data leaves both the list and the selection unchanged.
            it.data?.let { typeList ->
                val currentList = fragment.expenseTypeAdapter.currentList
                val newChargeTypeList = currentList.toMutableList().apply {
                    // The copy of currentList is emptied at once, so the new list holds only the
                    // server's types.
                    clear()
                    addAll(typeList)
                }

                // Only the item whose id equals typeSelectId is marked; with "3" selected and no
                // id "3" in the new data, no item is marked.
                newChargeTypeList.forEach { chargeType ->
                    chargeType.typeSelected = chargeType.id == fragment.typeSelectId
                }
                val selectItem = newChargeTypeList.firstOrNull { it.typeSelected }
                // In that case the stored id is reset to "", so it no longer names a type that is
                // gone.
                if (selectItem == null) {
                    fragment.typeSelectId = ""
                }
                // A separate read-only copy is submitted, so later changes to newChargeTypeList
                // cannot alter what the adapter holds.
                fragment.expenseTypeAdapter.submitList(newChargeTypeList.toList())
            }
        } else {
            Toast.makeText(fragment.requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
        }
    }
}
