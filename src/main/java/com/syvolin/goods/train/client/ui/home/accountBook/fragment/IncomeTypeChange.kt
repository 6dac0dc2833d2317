/*
 * Suspending wrapper that passes the type index straight to changeType.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 切换收入类型序号。
 */
suspend fun IncomeFragment.applyChangeType(i: Int) {
    changeType(i)
}
