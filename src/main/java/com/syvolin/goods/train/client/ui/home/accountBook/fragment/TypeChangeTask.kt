/*
 * Suspends on the fragment's changeType, using the type given at construction.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 类型变更任务
 * 按给定类型调用 changeType
 */
internal class TypeChangeTask(
    private val fragment: ExpenseAllFragment,
    private val type: Int
) {
    suspend fun run() {
        fragment.changeType(type)
    }
}
