/*
 * Observes the car-list response, builds the list shown by horCarNumAdapter with an extra entry at
 * the front, marks the selected car, and toasts on an empty list or an error code.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData

private fun ExpenseFragment.observeCarNumManage() {
    accountModel.carNumManageLiveData.observe(this) {
        if (it == null) return@observe
        if (it.code == 200) {
            if (it.data != null) {
                val mData = it.data!!.toMutableList()
                mData.add(
                    0, CarData(
                        "我的记账", id = ""
                    )
                )
                // If carSelectId is not in the list, it is reset to the prepended entry's id, so
                // that entry becomes the selected one.
                val containsSelected = mData.find { it1 -> it1.id == carSelectId }
                if (containsSelected == null) {
                    carSelectId = ""
                }
                // Flags are set before submitList so the adapter receives the final selection
                // state.
                mData.forEach { it.carSelected = carSelectId == it.id }
                horCarNumAdapter.submitList(mData.toList())
                updateCarNumSelection()
            } else {
                Toast.makeText(requireActivity(), "获取车辆列表为空", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireActivity(), "${it.msg}", Toast.LENGTH_SHORT).show()
        }
    }
}
