/*
 * Observes car-number responses on the fragment's lifecycle and rebuilds the horizontal list with
 * a leading entry and selection flags.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData

/**
 * 监听车牌接口响应，补充“我的记账”条目并恢复选中态。
 */
fun IncomeFragment.observeCarNum() {
    accountModel.carNumManageLiveData.observe(this) {
        // Responses without code 200 or with null data are ignored, so the adapter keeps its old
        // list.
        if (it != null && it.code == 200 && it.data != null) {
            val list = it.data!!.toMutableList()
            list.add(
                0,
                CarData("我的记账", id = ""),
            )

            // 已选车牌不在列表中时清空选中id
            if (list.find { item -> item.id == carSelectId } == null) {
                // The prepended entry has id "", so a vanished selection falls back to it.
                carSelectId = ""
            }
            // 按选中id更新各条目的选中态
            list.forEach { item ->
                item.carSelected = carSelectId == item.id
            }
            // Submits a separate list copy, then syncs selection through updateCarNumSelection.
            horCarNumAdapter.submitList(list.toList())
            updateCarNumSelection()
        }
    }
}
