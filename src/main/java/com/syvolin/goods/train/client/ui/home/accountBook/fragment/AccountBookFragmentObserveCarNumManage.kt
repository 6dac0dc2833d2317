/*
 * Turns each successful car-number response into the horizontal car list, with a fixed leading
 * entry first and the selected car marked.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData

private fun AccountBookFragment.observeCarNumManage() {

    accountBookViewModel.carNumManageLiveData.observe(viewLifecycleOwner) {
        if (it != null && it.code == 200) {
            if (it.data != null) {
                val tempList = it.data!!.toMutableList()
                // The leading entry's empty id means an empty carSelectId selects it.
                tempList.add(0, CarData(carNumber = "我的记账", id = ""))
                tempList.forEach { item ->
                    item.carSelected = carSelectId == item.id
                }
                horCarNumAdapter.submitList(tempList.toList())
            }
        }
    }
}
