/*
 * Suspending wrapper that passes the index unchanged to calcCarNumChange.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 切换车牌选项索引。
 */
suspend fun IncomeFragment.applyCalcCarNumChange(i: Int) {
    calcCarNumChange(i)
}
